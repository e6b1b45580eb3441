/*
 * Builds a listener that takes a key and a Bundle from the report dialog. A non-blank reason
 * reports the current image's task, marks that image reported and shows a feedback toast.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog

private fun OldAgeResultActivity.reportResultListener() =
    { _: String, data: Bundle ->
        val parseFromBundle = AiArtReportDialog.parseResult(data)
        if (!parseFromBundle.reason.isBlank()) {
            // When no current image is set, a non-blank reason is dropped without any message.
            viewModel.currentImage.value?.also {
                taskViewModel.reportTask(it.id, parseFromBundle.reason)
                viewModel.markReported(it.id)
                ToastUtils.spending(getString(R.string.feedback_success))
            }
        }
    }
