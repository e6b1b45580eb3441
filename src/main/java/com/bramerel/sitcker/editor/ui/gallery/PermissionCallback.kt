/*
 * Bridges PermissionUtils results to the gallery: a grant runs the given action, a denial notifies
 * the activity.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(
    private val onGrantedAction: () -> Unit,
    private val activity: GalleryActivity
) :
    PermissionUtils.SimpleCallback {
    override fun onDenied() {
        activity.onGalleryPermissionDenied()
        // After the activity is told, false is passed to the permission state.
        activity.viewModel.permissionState().rodingitize(false)
    }

    override fun onGranted() = onGrantedAction.invoke()
}
