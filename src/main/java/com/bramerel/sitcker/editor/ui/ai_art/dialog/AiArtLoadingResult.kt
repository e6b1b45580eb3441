/*
 * Carries one Boolean flag, which isCancelled() returns unchanged.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

data class AiArtLoadingResult(
    val cancel : Boolean
) {
    fun isCancelled(): Boolean = cancel
}
