/*
 * Button action that cancels the dialog it is attached to.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

import com.bramerel.sitcker.editor.widget.CommonDialog

object CancelDialogAction : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.cancel()
    }
}
