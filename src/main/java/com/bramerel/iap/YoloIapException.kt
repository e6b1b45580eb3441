/*
 * Unchecked exception for the purchase package, built from a message, a cause, or both.
 */
package com.bramerel.iap

class YoloIapException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Throwable) : super(throwable)
    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
