package com.bramerel.base.utils

import android.content.Context

/** Reads a text asset; a missing asset reads as null. */
class ConfigFileReader {
    fun read(context: Context, fileName: String): String? = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        null
    }
}
