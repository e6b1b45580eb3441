/*
 * Dialog callback that only cancels the dialog it receives.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal object DismissDialog : (AppDialog) -> Unit {

    override fun invoke(dialog: AppDialog) {
        dialog.cancel()
    }
}
