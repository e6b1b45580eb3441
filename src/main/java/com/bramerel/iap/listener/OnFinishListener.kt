package com.bramerel.iap.listener

/**
 * Called with the result once a load has finished.
 */
fun interface OnFinishListener<T> {
    fun onFinish(result: T)
}
