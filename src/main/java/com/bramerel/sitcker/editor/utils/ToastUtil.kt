package com.bramerel.sitcker.editor.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts with the application context, so a finishing activity does not cut them off.
 * Error and success messages look the same; they differ only in their text.
 */
object ToastUtil {
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, text: CharSequence) = show(context, text)

    fun showError(context: Context, text: CharSequence) = show(context, text)

    fun showSuccess(context: Context, text: CharSequence) = show(context, text)
}

/** The names other screens use for [ToastUtil]. */
typealias ToastUtils = ToastUtil

typealias ToastHelper = ToastUtil

/** Shows an error message as a short toast. */
fun showErrorToast(context: Context, text: CharSequence) = ToastUtil.showError(context, text)
