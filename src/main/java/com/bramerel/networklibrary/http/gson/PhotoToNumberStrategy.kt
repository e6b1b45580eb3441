package com.bramerel.networklibrary.http.gson

import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader

/**
 * Numbers read into Object/Map fields: whole numbers become Int (or Long when too large) instead of
 * Gson's default Double, so 7 stays 7 and not 7.0; others become Double.
 */
class PhotoToNumberStrategy : ToNumberStrategy {
    override fun readNumber(reader: JsonReader): Number {
        val text = reader.nextString()
        text.toIntOrNull()?.let { return it }
        text.toLongOrNull()?.let { return it }
        return text.toDouble()
    }
}
