/*
 * Suspends while collecting generation results, passing each one to SuccessResultCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_art

suspend fun AiArtResultActivity.collectSuccessResults() {
    sdTaskViewModel.resultFlow.collect(SuccessResultCollector(this))
}
