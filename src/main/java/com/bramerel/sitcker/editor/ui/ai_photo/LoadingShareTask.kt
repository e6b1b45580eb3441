/*
 * Saves the current AI photo result to the activity's cache directory as a share copy while a
 * loading dialog is shown, then opens a share dialog labelled with the image's pixel size.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.utils.WorkFolders as FileDirUtils
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils

internal class LoadingShareTask(private val activity: AiPhotoResultActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val pair = activity.aiArtResultViewModel.current.value ?: return
        val loading = LoadingDialog.newInstance()
        loading.showSafely(activity.supportFragmentManager, null)
        val uri = activity.aiArtResultViewModel.saveImage2Gallery(
            true,
            pair.url,
            pair.watermark,
            isShare = true,
            desSaveFile = activity.cacheDir
        )
        // Dismissed before the null check so the dialog closes whether or not saving produced a
        // URI.
        loading.dismissAllowingStateLoss()
        if (uri == null) {
            return
        }
        val imageSize = ImageUtils.getImageSize(uri)
        // Size label, e.g. a 1024 by 768 image gives "1024x768".
        val sizeStr = "${imageSize.width}x${imageSize.height}"
        ShareDialog(
            activity,
            uri,
            sizeStr,
            false,
            true,
            false
        ).show()
    }

}
