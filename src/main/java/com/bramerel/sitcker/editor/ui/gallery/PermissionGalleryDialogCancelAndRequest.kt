/*
 * Gallery permission dialog action: cancels the dialog, then has the activity request gallery
 * permission.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.PermissionDialog

internal class PermissionGalleryDialogCancelAndRequest(private val activity: GalleryActivity) :
    (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) {
        dialog.cancel()
        activity.requestGalleryPermission()
    }
}
