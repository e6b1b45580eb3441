/*
 * Holds the watchAd flag that RecreateDialog.fromBundle decodes, false by default.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

data class RecreateResult(
    val watchAd: Boolean = false
)
