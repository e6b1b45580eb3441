/*
 * Pairs templates with the current style so a change in either one re-runs the match. Combine
 * emits only after both flows have emitted once.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import kotlinx.coroutines.flow.combine

class AiBabyInitData6Flow(private val activity: AiBabyResultActivity) {
    suspend fun collectPairs() {
        AiBabyResultActivity.templateViewModel(activity).templatesFlow.combine(
            AiBabyResultActivity.styleViewModel(activity).current
        ) { first, second ->
            first to second
        }.collect( AiBabyInitData6Collector(activity))
    }
}
