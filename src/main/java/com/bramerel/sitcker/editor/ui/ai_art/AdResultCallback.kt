/*
 * Adapts a no-argument action into a Boolean ad-result callback, ignoring the flag.
 */
package com.bramerel.sitcker.editor.ui.ai_art

class AdResultCallback(private val newStyleFun: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(rewarded: Boolean) {
        newStyleFun()
    }
}
