/*
 * Lets callers that can't use suspend functions reach coroutine code: run launches a Runnable on a
 * shared IO-backed scope, and asLiveData turns a Flow into LiveData and sends failures to an
 * optional handler on the main thread.
 */
package com.bramerel.networklibrary.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JavaKotlinUtils {
    interface ErrorHandler {
        fun onError(throwable: Throwable)
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun run(
        runnable: Runnable?,
        flowOnDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        scope.launch(flowOnDispatcher) {
            // runCatching drops any exception the Runnable throws without reporting it, and a null
            // runnable does nothing.
            runCatching { runnable?.run() }
        }
    }

    // Upstream errors are swallowed and handed to errorHandler instead of being rethrown.
    fun <T> asLiveData(
        flow: Flow<T>,
        errorHandler: ErrorHandler? = null,
        flowOnDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LiveData<T> {
        return flow
            .flowOn(flowOnDispatcher)
            .catch { throwable ->
                withContext(Dispatchers.Main) {
                    // After catch, the flow completes normally, so the LiveData keeps its last
                    // value and emits nothing more.
                    errorHandler?.onError(throwable)
                }
            }
            .asLiveData()
    }
}
