package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import kotlinx.coroutines.flow.collect

/**
 * On a FINISH with images, the first image updates the record under the selected key, or under an
 * empty key when none is selected.
 */
private suspend fun OldAgeResultActivity.observeSdTaskCompletion() {
    taskViewModel.followUpTaskFlow.collect { result ->
        when (result.status()) {
            Status.SUCCESS -> {
                result.data()?.let { task ->
                    if (task.taskStatus == SDTaskStatus.FINISH.code) {
                        task.images?.takeIf { it.isNotEmpty() }?.let {
                            viewModel.updateRecord(viewModel.selectedKey.value ?: "", it.first())
                            loadingDialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            // Any error just closes the dialog, with no message or retry.
            Status.ERROR -> {
                loadingDialog.dismissAllowingStateLoss()
            }

            else -> {}
        }
    }
}
