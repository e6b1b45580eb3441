package com.bramerel.sitcker.editor.ui.ai_photo

/**
 * Suspends while collecting; every task result goes to TaskResultCollector.
 */
suspend fun AiPhotoResultActivity.observeTaskResult() {
  reportViewModelOf(this)
    .taskResults()
    .collect(TaskResultCollector(this))
}
