package com.bramerel.networklibrary.common.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The executor stack B runs its blocking calls on. */
object ThreadPoolUtils {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun getExecutor(): ExecutorService = executor
}
