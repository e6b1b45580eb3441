/*
 * Gallery permission dialog action that cancels the dialog without asking for any permission.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.PermissionDialog

internal object PermissionGalleryDialogCancel : (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) = dialog.cancel()
}
