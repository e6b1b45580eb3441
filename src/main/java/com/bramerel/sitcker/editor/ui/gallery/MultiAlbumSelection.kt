/*
 * Replaces the gallery's selection with one PhotoItem per given Uri, then shows a toast when the
 * view model counts more than nine afterwards.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.net.Uri
import com.bramerel.sitcker.editor.ui.gallery.model.PhotoItem
import com.bramerel.sitcker.editor.utils.ToastUtils

fun GalleryActivity.selectMultiAlbum(uris: List<Uri>) {
    viewModel.setSelectedItems(uris.map { PhotoItem(uri = it) })
    if (viewModel.selectedCount() > 9) {
        ToastUtils.show(
            this,
            "More than 9 photos selected.\nPlease limit the number of photos to continue."
        )
    }
}
