package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.element.EditorElement

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the element list and refreshes the layer list on every emission.
 */
internal class LayerListCollector(private val activity: TemplateEditorActivity) :
    FlowCollector<List<EditorElement>> {
    /**
     * The emitted list is ignored; the refresh takes its data from the activity.
     */
    override suspend fun emit(value: List<EditorElement>) {
        activity.refreshLayerList()
    }
}
