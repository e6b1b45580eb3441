/*
 * Dialog callback that leaves the dialog untouched, for clicks that need no action.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.widget.CommonDialog as AppDialog

internal object IgnoreDialog : (AppDialog) -> Unit {

    override fun invoke(dialog: AppDialog) {
        // Do nothing
    }
}
