/*
 * Returns data for success codes and throws ResponseErrorException with the code and message for
 * any other code.
 */
package com.bramerel.sitcker.editor.http

import com.bramerel.networklibrary.common.model.BaseResponse
import com.bramerel.networklibrary.http.constants.ResultCode
import com.bramerel.sitcker.editor.http.exception.ResponseErrorException

fun <T> BaseResponse<T>.unwrap(): T {
    val code = this.code
    // besides 0, codes 7 and 8 are treated as success too
    if (code == ResultCode.CODE_SUCCESS
        || code == 7
        || code == 8
    ) {
        // Null data under a success code throws NullPointerException here.
        return data!!
    }
    throw ResponseErrorException(this.code, message)
}
