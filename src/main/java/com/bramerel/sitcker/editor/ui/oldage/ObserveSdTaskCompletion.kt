package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import kotlinx.coroutines.flow.collect

/**
 * On a FINISH with images, the first image updates the record under the selected key, or under an
 * empty key when none is selected. A finished or failed task closes the loading dialog.
 */
internal suspend fun OldAgeResultActivity.observeSdTaskCompletion() {
    sdTaskViewModel.hdTaskFlow.collect { result ->
        when (result.status) {
            Status.SUCCESS -> {
                result.data?.let { task ->
                    if (task.status == SDTaskStatus.FINISH.code) {
                        task.urls?.takeIf { it.isNotEmpty() }?.let {
                            viewModel.replaceHdPicture(viewModel.currentPictureState.value?.templateId ?: "", it.first())
                        }
                    }
                }
                loadingDialog.dismissAllowingStateLoss()
            }

            // Any error just closes the dialog, with no message or retry.
            Status.ERROR -> {
                loadingDialog.dismissAllowingStateLoss()
            }

            else -> {}
        }
    }
}
