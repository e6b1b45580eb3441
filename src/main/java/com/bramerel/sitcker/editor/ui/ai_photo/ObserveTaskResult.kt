package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus

internal suspend fun AiPhotoResultActivity.observeTaskResult() = fcsTaskViewModel.taskFlow.collect { data ->
    when (data.status) {
        Status.SUCCESS -> {
            val item = data.data ?: return@collect
            // Unfinished tasks, or ones without image URLs, keep the loading dialog open.
            if (item.status != SDTaskStatus.FINISH.code) return@collect

            val imgUrl = item.imageUrls?.takeIf { it.isNotEmpty() } ?: return@collect

            val hasMask = item.maskUrls.isNotEmpty()
            // Only the first image URL is used; a null prompt becomes empty.
            aiArtViewModel.applyResult(item.prompt ?: "", item.tplId, imgUrl.first(), hasMask)
            aiArtViewModel.selectTemplate(item.tplId)
            loadingDialog.dismissAllowingStateLoss()
        }

        Status.ERROR -> {
            loadingDialog.dismissAllowingStateLoss()
        }

        else -> {}
    }
}
