/*
 * Suspends while collecting the style view model's current selection, scrolling the pager on each
 * value.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class AiBabyInitData5Flow(private val activity: AiBabyResultActivity) {
     suspend fun collectSelection() {
        AiBabyResultActivity.styleViewModel(activity).current.collect( AiBabyInitData5Collector(activity))
    }
}
