/*
 * Dialog callback that only cancels the dialog it is handed.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal object CancelDialogAction : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.cancel()
    }
}
