/*
 * Dialog action that only dismisses the given AppDialog.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.AppDialog

internal object NoFaceFoundDialogDismiss : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) = dialog.dismiss()
}
