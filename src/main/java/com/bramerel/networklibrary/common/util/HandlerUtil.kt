package com.bramerel.networklibrary.common.util

import android.os.Handler
import android.os.Looper

/** One handler on the main looper. */
object HandlerUtil {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
