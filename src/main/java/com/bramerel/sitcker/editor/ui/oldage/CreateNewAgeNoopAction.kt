/*
 * A no-argument action whose invocation does nothing and returns Unit.
 */
package com.bramerel.sitcker.editor.ui.oldage

internal object CreateNewAgeNoopAction : () -> Unit {
    override fun invoke() = Unit
}
