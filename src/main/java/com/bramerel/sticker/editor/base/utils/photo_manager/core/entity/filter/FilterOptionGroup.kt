package com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter

import android.provider.MediaStore

/**
 * What a picture query keeps (a mime type prefix) and how it sorts (newest first by default).
 */
open class FilterOptionGroup(
    val mimeTypePrefix: String = "image/",
    val sortOrder: String = "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC",
)

/** The filter the gallery lists albums with: every image, newest first. */
class DefaultFilter : FilterOptionGroup()

/** Holds the filter a query is built from. */
class FilterOption(val filter: FilterOptionGroup) {
    fun build(): FilterOptionGroup = filter
}
