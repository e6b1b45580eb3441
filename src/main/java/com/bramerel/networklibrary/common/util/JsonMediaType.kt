/*
 * Parses the JSON UTF-8 media type once and hands out that same instance on every call.
 */
package com.bramerel.networklibrary.common.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object JsonMediaType {
    private val mediaType: MediaType =
        "application/json; charset=UTF-8".toMediaType()
    fun getMediaType(): MediaType {
        return mediaType
    }
}
