/*
 * Wraps a no-argument function as a Boolean callback that ignores the value.
 */
package com.bramerel.sitcker.editor.ui.ai_art

class ToggleCallback(private val newStyleFun: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") p1: Boolean,
    ) {
        newStyleFun()
    }
}
