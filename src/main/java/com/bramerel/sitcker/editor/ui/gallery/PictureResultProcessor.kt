/*
 * Processes a picture uri for the gallery activity: in multi-select mode it joins the view model's
 * selection, otherwise it is resolved to a file path, compressed and passed to the activity as the
 * selected image.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.net.Uri
import com.bramerel.sitcker.editor.utils.FileUtils
import com.bramerel.sitcker.editor.utils.ToastHelper
import com.bramerel.sticker.editor.base.utils.ImageCompressor
import com.bramerel.sitcker.editor.ui.gallery.model.GalleryItem
import kotlinx.coroutines.CoroutineScope

internal class PictureResultProcessor(
    private val activity: GalleryActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isMultiSelectMode) {
            // Selection is capped at nine: with eight selected the item is added, with nine a
            // toast appears and the uri is dropped.
            if (activity.viewModel.selectedCount() < 9) {
                activity.viewModel.prepareForNewItem()
                activity.viewModel.addSelectedItem(GalleryItem(uri = uri))
            } else {
                ToastHelper.showToast(activity, "9 pictures selected")
            }
        } else {
            val path = FileUtils.getPathFromUri(activity, uri)
            val compressedPath = ImageCompressor.compressImage(path, 2000, 2000)
            activity.onImageSelected(compressedPath)
        }
    }
}
