/*
 * The three states a Resource can be in.
 */
package com.bramerel.sitcker.editor.common

enum class Status {
    LOADING, SUCCESS, ERROR
}
