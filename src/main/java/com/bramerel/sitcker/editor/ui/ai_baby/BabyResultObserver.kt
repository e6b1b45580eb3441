/*
 * Suspends while collecting the HD task flow, passing each resource to a BabyResultCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class BabyResultObserver(private val activity: AiBabyResultActivity) {

    suspend operator fun invoke() {
        activity.sdTaskViewModel.hdTaskFlow.collect(
            BabyResultCollector(
                activity = activity
            )
        )
    }
}
