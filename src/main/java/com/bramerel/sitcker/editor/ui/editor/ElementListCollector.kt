package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.element.EditorElement

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects an element list and refreshes the element list on every emission.
 */
internal class ElementListCollector(private val activity: TemplateEditorActivity) :
    FlowCollector<List<EditorElement>> {
    /**
     * The emitted list is ignored; any emission just triggers a refresh from the activity.
     */
    override suspend fun emit(value: List<EditorElement>) {
        activity.refreshElementList()
    }
}
