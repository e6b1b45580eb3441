package com.bramerel.sitcker.editor.ui.gallery.fragment

import android.net.Uri
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean

/**
 * Both callbacks carry isModel next to the selection itself.
 */
interface PictureSelectListener {
    fun onUriSelected(uri : Uri, isModel: Boolean)
    fun onModelSelected(model: PictureModelsBean, isModel: Boolean)
}
