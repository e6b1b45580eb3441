/*
 * Callback for gallery picks: an image Uri with a multi-select flag, or a model with a delete
 * flag.
 */
package com.bramerel.sitcker.editor.ui.gallery.fragment

import android.net.Uri
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean

interface PictureSelectListener {
    fun onPictureClick(imagePath: Uri, isMultiSelected: Boolean)
    fun onModelClick(model: PictureModelsBean, isDelete: Boolean)
}
