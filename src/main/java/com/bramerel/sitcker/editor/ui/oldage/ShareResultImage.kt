/*
 * Saves the current picture to the gallery in share mode, then opens a share dialog with the
 * returned value. If there is no current picture or the save returns null, nothing is shown.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.utils.PermissionHelper
import com.bramerel.sitcker.editor.utils.share.ShareDialog

internal suspend fun OldAgeResultActivity.shareResultImage() {
    val imageBean = viewModel.currentPictureState.value ?: return
    viewModel.saveImage2Gallery(
        source, PermissionHelper.hasStoragePermission(), imageBean.imageUrl, imageBean.watermark, isShare = true
    )?.also {
        ShareDialog(this, it, "512x512", false, false).show()
    }
}
