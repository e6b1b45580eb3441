/*
 * Collects the view model's selected-item flow into an ItemChangeCollector built from this
 * activity and the caller's scope.
 */
package com.bramerel.sitcker.editor.ui.oldage

import kotlinx.coroutines.CoroutineScope

internal class SelectedItemObserver(private val activity: OldAgeResultActivity) {

    suspend fun observe(scope: CoroutineScope) {
        OldAgeResultActivity.viewModelOf(activity).selectedItemFlow()
            .collect(ItemChangeCollector(activity, scope))
    }
}
