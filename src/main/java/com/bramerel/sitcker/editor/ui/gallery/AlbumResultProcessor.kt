/*
 * Turns an album pick into a selected image: the uri is resolved to a file path, which goes to the
 * activity without compression.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.net.Uri
import com.bramerel.sitcker.editor.utils.FileUtils
import kotlinx.coroutines.CoroutineScope

internal class AlbumResultProcessor(
    private val activity: GalleryActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = FileUtils.getPathFromUri(activity, uri)
        activity.onImageSelected(path)
    }
}
