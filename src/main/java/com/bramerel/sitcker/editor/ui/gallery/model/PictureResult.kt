/*
 * A picked Uri, flagged by isModel, optionally carrying a model entry.
 */
package com.bramerel.sitcker.editor.ui.gallery.model

import android.net.Uri

data class PictureResult(
    val isModel: Boolean = false,
    val uri: Uri,
    val model: PictureModelsBean? = null
)
