package com.bramerel.sitcker.editor.ui.adjust

/** Keeps the menu adapter in sync with the view model's menu items. */
internal suspend fun AdjustActivity.collectMenuItems() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.menuItems.collect { items ->
        adapter.setItems(items)
    }
}
