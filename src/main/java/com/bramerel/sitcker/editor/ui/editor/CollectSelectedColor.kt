/*
 * Resolves each emitted painter color resource and sets it as the free-draw paint; null emissions
 * are ignored.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.flow.collect

internal suspend fun collectSelectedColor(activity: TemplateEditorActivity): Unit {
    activity.viewModel.painterColor.collect {
        if (it != null) {
            val colorRes = it.colorRes
            activity.binding.freeDrawView.setPaintColor(activity.getColor(colorRes))
        }

    }
}
