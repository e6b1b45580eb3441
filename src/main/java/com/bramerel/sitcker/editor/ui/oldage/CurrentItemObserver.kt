/*
 * Collects the view model's current-item flow into a CurrentItemScroller, suspending for as long
 * as the flow runs.
 */
package com.bramerel.sitcker.editor.ui.oldage

internal class CurrentItemObserver(private val activity: OldAgeResultActivity) {
    suspend fun observe() {
        OldAgeResultActivity.viewModelOf(activity).currentItemFlow()
            .collect(CurrentItemScroller(activity))
    }
}
