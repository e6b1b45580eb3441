/*
 * A () -> Unit callback whose invocation does nothing at all.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

object AiBabyNoopCallback : () -> Unit {
    override fun invoke() = Unit
}
