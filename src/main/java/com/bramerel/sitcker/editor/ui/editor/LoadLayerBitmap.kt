/*
 * Loads a layer's url with Glide. submit().get() blocks, so callers run it on an IO dispatcher.
 * Failures are printed and returned as a failed Result.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import com.bumptech.glide.Glide as ImageLoader
import com.bramerel.sitcker.editor.ui.template.model.Layer

/**
 * 加载单个图层的位图
 */
internal suspend fun loadLayerBitmap(
    activity: TemplateEditorActivity,
    layer: Layer
): Result<Bitmap> {
    return runCatching {
        ImageLoader.with(activity)
            .asBitmap()
            .load(layer.url)
            .submit()
            .get()
    }.onFailure {
        it.printStackTrace()
    }
}
