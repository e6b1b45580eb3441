/*
 * Carries a single kind string, which is empty when no value is given.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

data class AiArtReportResult(
    val kind : String = ""
) {
}
