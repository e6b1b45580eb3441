/*
 * Adapts a no-argument action into a Boolean callback, ignoring the flag.
 */
package com.bramerel.sitcker.editor.ui.oldage

internal class CreateNewAgeDismissCallback(private val newFun: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        newFun()
    }
}
