/*
 * Handles style task results: a finished success with pictures swaps that template's HD picture
 * for the first returned picture and closes the loading dialog, while an error only closes the
 * dialog.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import kotlinx.coroutines.flow.FlowCollector

class StyleResultCollector(private val activity: AiArtResultActivity) : FlowCollector<Resource<SDTaskResult>> {
    override suspend fun emit(value: Resource<SDTaskResult>) {
        when (value.status) {
            Status.SUCCESS -> {
                val data = value.data
                // A success that is not finished, or that finished with no pictures, leaves the
                // dialog open.
                if (data?.status == SDTaskStatus.FINISH.code) {
                    if (!data.pictures.isNullOrEmpty()) {
                        activity.resultViewModel.replaceHdPicture(data.tplId, data.pictures!!.first())
                        activity.loadingDialog.dismissAllowingStateLoss()
                    }
                }
            }
            Status.ERROR -> {
                activity.loadingDialog.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }
}
