/*
 * Runs the wrapped action on every call and ignores the isPremium flag.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class AiBabyStyleSelectedCallback(private val newStyleFun: () -> Unit) :(Boolean) -> Unit {


    override fun invoke(isPremium: Boolean) {
        newStyleFun.invoke()
    }
}
