/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.bramerel.sitcker.editor.ui.ai_art

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No op
    }
}
