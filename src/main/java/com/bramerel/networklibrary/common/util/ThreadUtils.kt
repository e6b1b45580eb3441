package com.bramerel.networklibrary.common.util

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread, where stack B delivers its results. */
object ThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        handler.post(runnable)
    }
}
