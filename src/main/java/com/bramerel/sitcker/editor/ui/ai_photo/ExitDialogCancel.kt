/*
 * Dialog callback that only cancels the exit dialog and leaves the screen open.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.widget.CommonDialog as ConfirmDialog

internal object ExitDialogCancel : (ConfirmDialog) -> Unit {
    override fun invoke(dialog: ConfirmDialog) = dialog.cancel()
}
