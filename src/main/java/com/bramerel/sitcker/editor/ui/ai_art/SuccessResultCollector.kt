/*
 * Handles generation results: a finished success with at least one picture counts the generation,
 * marks the activity finished, saves the result, selects and refreshes its template and closes the
 * loading dialog, while an error only closes the dialog and other statuses do nothing.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.utils.AiArtCounter
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultCollector(private val activity: AiArtResultActivity) : FlowCollector<Resource<SDTaskResult>> {
    override suspend fun emit(value: Resource<SDTaskResult>) {
        when (value.status) {
            Status.SUCCESS -> {
                val data = value.data
                // A success that is not finished, or that finished with no pictures, leaves the
                // dialog showing.
                if (data?.status == SDTaskStatus.FINISH.code) {
                    if (!data.pictures.isNullOrEmpty()) {
                        AiArtCounter.onArtGenerated()
                        activity.markFinished()

                        // The result is flagged as a warning when its warnings list has any
                        // entries.
                        val isWarning = data.warnings.isNotEmpty()
                        CacheStorage.putBoolean("sp_key_picedit_finish", true)
                        // A missing prompt is saved as an empty string, and only the first picture
                        // is kept.
                        activity.resultViewModel.saveResult(
                            data.prompt ?: "",
                            data.tplId,
                            data.pictures!!.first(),
                            isWarning
                        )
                        activity.styleViewModel.selectStyle(data.tplId)
                        activity.resultViewModel.refreshResult(data.tplId)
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
