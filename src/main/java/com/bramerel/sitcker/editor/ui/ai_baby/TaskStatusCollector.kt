/*
 * Handles task state updates. An error closes the loading dialog. A finished success with at least
 * one URL adds its first image as a picture, selects its template and makes it current, then
 * closes the dialog.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import kotlinx.coroutines.flow.FlowCollector

class TaskStatusCollector(private val activity: AiBabyResultActivity) :
    FlowCollector<Resource<SDTaskResult>> {
    override suspend fun emit(value: Resource<SDTaskResult>): Unit = activity.run {
        when (value.status) {
            Status.ERROR -> loadingDialog.dismissAllowingStateLoss()
            Status.SUCCESS -> {
                value.data?.takeIf { result -> result.status == SDTaskStatus.FINISH.code }
                    ?.let { result ->
                        result.urls?.takeIf { image -> image.isNotEmpty() }?.let { image ->
                            val isPremium = result.nsfwImgIndex.isNotEmpty()
                            artResultViewModel.addPicture(
                                taskId = result.taskId ?: "",
                                templateId = result.tplId,
                                url = image.first(),
                                isNsfw = isPremium
                            )
                            // These calls come after addPicture, so the picture for tplId is
                            // already added when the selection and the current picture move to it.
                            babyStyleAdapter.selectById(result.tplId)
                            artResultViewModel.updateCurrentPicture(result.tplId)
                            loadingDialog.dismissAllowingStateLoss()
                        }
                    }
            }
            else -> {
                //Do nothing
            }
        }
    }
}
