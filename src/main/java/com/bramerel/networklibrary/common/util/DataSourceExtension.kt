/*
 * Unwraps BaseResponse values into flows of their data or of Unit, either by mapping an existing
 * flow or by building a cold flow around a suspending call. Rejected codes surface as
 * ResponseErrorException downstream, where commonCatch can log them and end the flow quietly.
 */
package com.bramerel.networklibrary.common.util

import com.bramerel.networklibrary.common.model.BaseResponse
import com.bramerel.sitcker.editor.http.exception.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Response codes 0, 7 and 8 count as success; any other code is raised as ResponseErrorException.
fun <T> Flow<BaseResponse<T>>.execute(): Flow<T> {
    return map { response ->
        when (response.code) {
            // A success response whose data is null fails here with NullPointerException instead
            // of ResponseErrorException; executeUnit never reads data.
            0, 7, 8 -> response.data!!
            else -> throw ResponseErrorException(response.code, response.message)
        }
    }
}
fun <T> Flow<BaseResponse<T>>.executeUnit(): Flow<Unit> {
    return map { response ->
        when (response.code) {
            0, 7, 8 -> Unit
            else -> throw ResponseErrorException(response.code, response.message)
        }
    }
}
fun <T> Flow<T>.commonCatch(): Flow<T> {
    // Only exceptions from upstream are caught, so this must follow execute in the chain; the
    // error is swallowed and the flow completes.
    return catch {
        it.printStackTrace()
    }
}
fun <T> execute(block: suspend ()-> BaseResponse<T>): Flow<T> {
    return flow {
        // Because the flow is cold, block runs again for every collection.
        val response = block.invoke()
        when (response.code) {
            0, 7, 8 -> emit(response.data!!)
            else -> throw ResponseErrorException(response.code, response.message)
        }
    }
}
fun <T> executeUnit(block: suspend ()-> BaseResponse<T>): Flow<Unit> {
    return flow {
        val response = block.invoke()
         when (response.code) {
            0, 7, 8 -> emit(Unit)
            else -> throw ResponseErrorException(response.code, response.message)
        }
    }
}
