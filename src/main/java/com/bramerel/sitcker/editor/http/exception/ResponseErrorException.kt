/*
 * Exception that carries a server state code and error message. The message is not passed to
 * Exception, so getMessage stays null and callers read error() instead.
 */
package com.bramerel.sitcker.editor.http.exception

import com.google.gson.annotations.SerializedName

class ResponseErrorException(
    @SerializedName("state") private val state: Int,
    @SerializedName("errorMessage") private val errorMessage: String,
) : Exception() {

    /**
     * 对应的错误信息
     */
    fun error(): String {
        return errorMessage
    }

    /**
     * 对应的错误码
     */
    fun state(): Int {
        return state
    }

}
