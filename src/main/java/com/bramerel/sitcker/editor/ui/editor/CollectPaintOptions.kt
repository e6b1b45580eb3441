/*
 * Forwards every editorItems emission to the painter style adapter, suspending while collection
 * runs.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.flow.collect

internal suspend fun collectPaintOptions(activity: TemplateEditorActivity): Unit {
    activity.viewModel.editorItems.collect {
        activity.painterStyleAdapter.setStyles(it)
    }
}
