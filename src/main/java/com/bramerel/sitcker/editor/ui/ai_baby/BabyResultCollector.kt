/*
 * Handles updates from the high-definition task. An error closes the loading dialog. A finished
 * success with at least one URL replaces that template's HD picture with the first URL, then
 * closes the dialog.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import kotlinx.coroutines.flow.FlowCollector

class BabyResultCollector(private val activity: AiBabyResultActivity) :
    FlowCollector<Resource<SDTaskResult>> {

    override suspend fun emit(value: Resource<SDTaskResult>): Unit = activity.run {
        when (value.status) {
            Status.ERROR -> loadingDialog.dismissAllowingStateLoss()
            // A success that is not FINISH, or whose urls are null or empty, leaves the loading
            // dialog open.
            Status.SUCCESS -> value.data?.takeIf { result -> result.status == SDTaskStatus.FINISH.code }
                ?.let { result ->
                    result.urls?.takeIf { images -> images.isNotEmpty() }?.let { images ->
                        artResultViewModel.replaceHdPicture(result.tplId, images.first())
                        loadingDialog.dismissAllowingStateLoss()
                    }
                }
            else -> {
                //Do nothing
            }
        }
    }
}
