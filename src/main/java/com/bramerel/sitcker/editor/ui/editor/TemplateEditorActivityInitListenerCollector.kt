/*
 * Forwards each emitted menu type to the activity's menu controller as a selection, with null as
 * the second argument.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.MenuType
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateEditorActivityInitListenerCollector(
    private val activity: TemplateEditorActivity
) : FlowCollector<MenuType> {
    override suspend fun emit(value: MenuType) {
        activity.menuController.onMenuSelected(value, null)
    }
}
