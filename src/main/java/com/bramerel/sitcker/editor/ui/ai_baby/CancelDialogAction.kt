/*
 * A dialog callback that does nothing except cancel the dialog it receives.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

object CancelDialogAction : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.cancel()
    }
}
