/*
 * Wraps a value with a load status and an optional message for UI state.
 */
package com.bramerel.sitcker.editor.common

data class Resource<out T> (
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)
        /**
         * Uses the throwable's message, which can be null.
         */
        fun <T> error(t: Throwable, data: T? = null) = Resource(Status.ERROR, data, t.message)
        fun <T> error(message: String?, data: T?) = Resource(Status.ERROR, data, message)
        /**
         * Same result as the two-argument error.
         */
        fun <T> errorMessage(message: String?, data: T?) = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data, null)
    }
}
