/*
 * Camera permission dialog action that only hides the dialog and requests nothing.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.PermissionDialog

internal object PermissionCameraDialogHide : (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) = dialog.hide()
}
