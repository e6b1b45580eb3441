/*
 * Declares two private functions that always throw UnsupportedOperationException, whatever value
 * is passed.
 */
@file:JvmName("laverne_2")

package oblelio

private fun laverne(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun lefty(value: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
