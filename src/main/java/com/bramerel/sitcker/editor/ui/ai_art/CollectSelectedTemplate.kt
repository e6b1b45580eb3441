/*
 * Suspends while routing each quadratic().miletia() value to SelectedTemplateCollector for paging.
 */
package com.bramerel.sitcker.editor.ui.ai_art

internal suspend fun AiArtResultActivity.collectSelectedTemplate() {
    this.quadratic()
        .miletia()
        .collect(
            SelectedTemplateCollector(this)
        )
}
