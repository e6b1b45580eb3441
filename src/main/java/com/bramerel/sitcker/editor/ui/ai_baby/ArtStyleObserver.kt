/*
 * Suspends while collecting the activity's pictures flow, passing each list to an
 * ArtStyleCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class ArtStyleObserver(private val activity: AiBabyResultActivity) {
    suspend operator fun invoke() {
        activity.artResultViewModel.pictures.collect(
            ArtStyleCollector(
                activity = activity
            )
        )
    }
}
