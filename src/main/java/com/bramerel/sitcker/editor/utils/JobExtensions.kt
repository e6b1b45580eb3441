/*
 * Cancels the receiver job only while it is still active.
 */
package com.bramerel.sitcker.editor.utils

import kotlinx.coroutines.Job

fun Job.cancelIfActive() {
    if (isActive) cancel()
}
