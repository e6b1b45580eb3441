/*
 * Feeds every element list emission to a LayerListCollector, suspending while collecting.
 */
package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.launchLayerList() {
    viewModel.elements.collect(
        LayerListCollector(this@launchLayerList)
    )
}
