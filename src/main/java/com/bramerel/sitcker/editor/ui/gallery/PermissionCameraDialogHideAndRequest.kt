/*
 * Camera permission dialog action: hides the dialog first, then asks the activity to request
 * camera permission.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.PermissionDialog

internal class PermissionCameraDialogHideAndRequest(private val activity: GalleryActivity) :
    (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) {
        dialog.hide()
        activity.requestCameraPermission()
    }
}
