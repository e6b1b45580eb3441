/*
 * Feeds every tool list emission to a CanvasMenuCollector, suspending while collecting.
 */
package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.launchCanvasMenus() {
    viewModel.toolList.collect(
        CanvasMenuCollector(this@launchCanvasMenus)
    )
}
