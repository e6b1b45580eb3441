/*
 * Pairs the numeric codes 10001, 10002 and 10003 with messages for a show limit, a click limit and
 * an interval that has not expired.
 */
package com.bramerel.handler.handler

object ErrorCodes {
    const val CODE_10001 = 10001
    const val SHOW_OVER_LIMIT_MESSAGE = "Show over limit"

    const val CODE_10002 = 10002
    const val CLICK_OVER_LIMIT_MESSAGE = "Click over limit"

    const val CODE_10003 = 10003
    const val INTERVAL_NOT_EXPIRED_MESSAGE = "The interval has not expired"
}
