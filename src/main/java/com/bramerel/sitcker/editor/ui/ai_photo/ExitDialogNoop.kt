/*
 * Dialog callback that takes no action on the dialog or the screen.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog

internal object ExitDialogNoop : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) = Unit
}
