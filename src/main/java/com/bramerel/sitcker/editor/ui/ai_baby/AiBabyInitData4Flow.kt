/*
 * Suspends while collecting the template view model's templates flow, passing each emission to
 * TemplateCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class AiBabyInitData4Flow(private val activity: AiBabyResultActivity) {
     suspend fun collectStyles() {
        AiBabyResultActivity.templateViewModel(activity).templatesFlow.collect(
            TemplateCollector(activity)
        )
    }
}
