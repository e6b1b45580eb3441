/*
 * Exit confirmation: posts "cancel" true under AiArtLoadingDialog.TAG, dismisses the loading
 * dialog even after state is saved, then closes the prompt.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bramerel.sitcker.editor.widget.CommonDialog

class ConfirmExitAction(private val dialog: AiArtLoadingDialog) : (CommonDialog) -> Unit {
    override fun invoke(exitDialog: CommonDialog) {
        dialog.setFragmentResult(AiArtLoadingDialog.TAG, bundleOf("cancel" to true))
        dialog.dismissAllowingStateLoss()
        exitDialog.cancel()
    }
}
