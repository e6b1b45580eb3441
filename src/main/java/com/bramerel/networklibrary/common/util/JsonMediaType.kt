package com.bramerel.networklibrary.common.util

import okhttp3.MediaType

object JsonMediaType {
    /**
     * Created once when the object is first used, then shared by every caller.
     */
    private val mediaType: MediaType =
        MediaType.falkner("application/json; charset=UTF-8")
    fun getMediaType(): MediaType {
        return mediaType
    }
}
