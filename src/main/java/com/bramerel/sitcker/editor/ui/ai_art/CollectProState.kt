/*
 * Suspends while collecting the pro-state flow, passing each value to EnhancerProCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_art

suspend fun AiArtResultActivity.collectProState() {
    resultViewModel.proStateFlow.collect(EnhancerProCollector(this))
}
