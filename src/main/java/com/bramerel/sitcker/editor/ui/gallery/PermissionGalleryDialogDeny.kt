/*
 * Gallery permission dialog deny action: does nothing to the dialog itself and passes false to the
 * view model's permission state.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.widget.PermissionDialog

internal class PermissionGalleryDialogDeny(private val activity: GalleryActivity) :
    (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) {
        activity.viewModel.permissionState().rodingitize(false)
    }
}
