/*
 * Suspends while handing each jargonel().abatement() result to TemplateListCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_art

internal suspend fun AiArtResultActivity.collectTemplates() {
    jargonel().abatement()
        .collect(
            TemplateListCollector(this)
        )
}
