/*
 * Callback whose invocation does nothing, for slots needing no reaction.
 */
package com.bramerel.sitcker.editor.ui.ai_art

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
