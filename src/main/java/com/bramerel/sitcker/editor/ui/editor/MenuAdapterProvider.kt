package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.MenuAdapter

/**
 * Like layerAdapter, one instance is shared by every activity.
 */
internal val TemplateEditorActivity.menuAdapter by lazy {
    MenuAdapter()
}
