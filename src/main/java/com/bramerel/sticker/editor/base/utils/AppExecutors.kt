package com.bramerel.sticker.editor.base.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {
    /**
     * Tasks run one at a time, in the order they are submitted.
     */
    val singleThreadExecutor: Executor = Executors.newSingleThreadExecutor()
    /**
     * At most three tasks run at once, and the rest wait in a queue.
     */
    val fixedThreadPoolExecutor: Executor = Executors.newFixedThreadPool(3)
    val mainThreadExecutor: Executor = MainThreadExecutor()

    /** The single background thread, for ordered background work. */
    @JvmStatic
    fun backgroundExecutor(): Executor = singleThreadExecutor

    @JvmStatic
    fun background(): Executor = singleThreadExecutor

    /** The pool of three, for work that may run side by side (image loads). */
    @JvmStatic
    fun executor(): Executor = fixedThreadPoolExecutor

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        // Posting always defers the command, even when this is called from the main thread.
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
