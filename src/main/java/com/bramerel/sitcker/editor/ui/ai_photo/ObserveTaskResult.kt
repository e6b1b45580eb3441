/*
 * Collects task state. A successful, finished task with at least one URL adds its first image as a
 * picture, makes it current and closes the loading dialog, while an error only closes the dialog.
 * The second function hands HD task results to TaskResultCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus

internal suspend fun AiPhotoResultActivity.observeTaskResult(): Nothing = fcsTaskViewModel.observeTaskState().collect { data ->
    when (data.status) {
        Status.SUCCESS -> {
            val item = data.data ?: return@collect
            if (item.status != SDTaskStatus.FINISH.code) return@collect

            val imgUrl = item.urls?.takeIf { it.isNotEmpty() } ?: return@collect

            // Any NSFW index marks the picture as masked.
            val hasMask = item.nsfwImgIndex.isNotEmpty()
            aiArtResultViewModel.addPicture(item.taskId ?: "", item.tplId, imgUrl.first(), hasMask)
            aiArtResultViewModel.updateCurrentPicture(item.tplId)
            loadingDialog.dismissAllowingStateLoss()
        }

        Status.ERROR -> {
            loadingDialog.dismissAllowingStateLoss()
        }

        else -> {}
    }
}

suspend fun AiPhotoResultActivity.observeHdTaskResult() {
  reportViewModelOf(this)
    .hdTaskFlow
    .collect(TaskResultCollector(this))
}
