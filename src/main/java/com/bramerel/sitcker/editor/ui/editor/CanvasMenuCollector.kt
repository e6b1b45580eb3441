/*
 * Filters each emitted canvas menu list by the activity's source, then hands the remaining items
 * to the canvas menu adapter.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenu
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenuItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the canvas menus and hands the adapter only those not excluded for the current source.
 */
internal class CanvasMenuCollector(private val activity: TemplateEditorActivity) :
    FlowCollector<List<CanvasMenuItem>> {
    override suspend fun emit(value: List<CanvasMenuItem>) {
        val reusedMenus = mutableListOf<CanvasMenu>()
        // Puzzle sources drop Layers, Hairstyle and Apparel, and every other source drops Layouts
        // and Border instead.
        if (activity.source == Source.PUZZLE) {
            reusedMenus.addAll(listOf(CanvasMenu.Layers, CanvasMenu.Hairstyle, CanvasMenu.Apparel))
        } else {
            reusedMenus.addAll(listOf(CanvasMenu.Layouts, CanvasMenu.Border))
        }
        // An empty emission still calls setItems, with an empty list.
        activity.canvasMenuAdapter.setItems(value.filter { !reusedMenus.contains(it.menu) })
    }
}
