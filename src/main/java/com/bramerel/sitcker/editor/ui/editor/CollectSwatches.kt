/*
 * Forwards every painterColorList emission to the color adapter, suspending while collection runs.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.flow.collect

internal suspend fun collectSwatches(activity: TemplateEditorActivity): Unit {
    activity.viewModel.painterColorList.collect {
        activity.colorAdapter.setColors(it)
    }
}
