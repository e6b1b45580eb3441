/*
 * Suspends while collecting style task results, passing each one to StyleResultCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_art

suspend fun AiArtResultActivity.collectStyleResults() {
    sdTaskViewModel.styleFlow.collect(StyleResultCollector(this))
}
