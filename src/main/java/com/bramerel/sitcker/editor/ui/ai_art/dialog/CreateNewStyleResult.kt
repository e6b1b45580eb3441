/*
 * Immutable value holding one watchAd flag, which defaults to false.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

data class CreateNewStyleResult(
    val watchAd: Boolean = false
)
