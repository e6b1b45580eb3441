/*
 * Collects the view model's item-list flow into an ItemsPageConfigurer, so each new list
 * reconfigures the pager.
 */
package com.bramerel.sitcker.editor.ui.oldage

internal class ItemsObserver(private val activity: OldAgeResultActivity) {
    suspend fun observe() {
        OldAgeResultActivity.viewModelOf(activity).itemsFlow()
            .collect(ItemsPageConfigurer(activity))
    }
}
