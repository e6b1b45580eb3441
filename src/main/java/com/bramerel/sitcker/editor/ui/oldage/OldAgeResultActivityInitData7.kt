/*
 * Turns each result from taskViewModel.taskFlow into UI changes. Loading results set the status
 * label, and a finished task with images completes the progress and saves the first image. Errors
 * hide the task view before choosing a network dialog, a toast or the retry dialog.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.blankj.utilcode.util.NetworkUtils
import com.bramerel.cache.storage.StorageManager as CacheStore
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.utils.showErrorToast
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter
import kotlinx.coroutines.flow.collect

private suspend fun OldAgeResultActivity.observeSdTaskStatus() {
    taskViewModel.taskFlow.collect { result ->
        when (result.status()) {
            Status.LOADING -> {
                result.data()?.let {
                    // Only the queue and processing codes change the label; other statuses leave
                    // the text unchanged.
                    when (it.taskStatus) {
                        SDTaskStatus.IN_QUEUE.code -> binding.tvStatus.text =
                            getString(R.string.in_queue)

                        SDTaskStatus.PROCESSING.code -> binding.tvStatus.text =
                            getString(R.string.creating)
                    }
                }
            }

            Status.SUCCESS -> {
                result.data()?.let { task ->
                    if (task.taskStatus == SDTaskStatus.FINISH.code) {
                        // A missing or empty image list skips everything below.
                        task.images?.takeIf { it.isNotEmpty() }?.also {
                            // Progress, onTaskFinished and the event reports run only while
                            // hasTaskResult is false; the cache flag, result image and record
                            // below run on every finished emission.
                            if (!hasTaskResult) {
                                tracker?.stop()
                                binding.progressBar.progress = 100
                                binding.tvProgress.text = "100%"
                                onTaskFinished()
                                // Sources other than OLD_AGE report only a result under Hairsalon,
                                // with no complete event.
                                if (source == Source.OLD_AGE) {
                                    EventReporter.reportResult(Entrance.AgeChange)
                                    EventReporter.reportComplete(Entrance.AgeChange)
                                } else {
                                    EventReporter.reportResult(Entrance.Hairsalon)
                                }
                            }
                            CacheStore.put("sp_key_picedit_finish", true)
                            viewModel.setResultImage(it.first())
                            // Without a source image, no record is saved and the loading dialog is
                            // left open.
                            if (!viewModel.sourceImage.isNullOrEmpty()) {
                                viewModel.saveRecord(
                                    task.taskId ?: "",
                                    task.tplId ?: "",
                                    it.first()
                                )
                                if (loadingDialog.isVisible) loadingDialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }

            Status.ERROR -> {
                hideTasking()
                // A "cancel" message ends handling once the task view is hidden, with no dialog or
                // toast.
                if (result.message() == "cancel") return@collect
                if (!NetworkUtils.swimsuit()) {
                    noNetworkDialog.showDialog()
                    return@collect
                }
                // When silentError is set, the toast is skipped but the retry dialog still shows.
                if (!silentError) {
                    result.message()?.let { showErrorToast(application, it) }
                }
                retryDialog.show()
            }

            else -> {}
        }
    }
}
