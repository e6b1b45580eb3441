package com.bramerel.sticker.editor.base.utils.photo_manager.core.utils

import android.provider.MediaStore
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter.FilterOptionGroup

/** A MediaStore selection with its arguments and sort order. */
class QueryFilter(val selection: String, val args: Array<String>, val sortOrder: String)

/** Turns a filter into the selection a MediaStore query takes. */
object PhotoUtils {
    fun convertFilter(filter: FilterOptionGroup): QueryFilter = QueryFilter(
        "${MediaStore.Images.Media.MIME_TYPE} LIKE ?",
        arrayOf(filter.mimeTypePrefix + "%"),
        filter.sortOrder,
    )
}

/** The same conversion, under the name the album pages call. */
object OptionConverter {
    fun convert(filter: FilterOptionGroup): QueryFilter = PhotoUtils.convertFilter(filter)
}
