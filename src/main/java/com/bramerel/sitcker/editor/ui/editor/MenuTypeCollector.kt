package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.model.MenuTypeItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the menu type items, hands them to the adapter and then reapplies the
 * currently selected menu type.
 */
internal class MenuTypeCollector(private val activity: TemplateEditorActivity) :
    FlowCollector<List<MenuTypeItem>> {
    override suspend fun emit(value: List<MenuTypeItem>) {
        activity.menuTypeAdapter.setItems(value)
        // Runs after setItems so the stored selection applies to the new items on every emission.
        activity.menuTypeAdapter.select(activity.viewModel.selectedMenuType.value, null)
    }
}
