package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.MenuAdapter

/**
 * Like layerAdapter, each activity's own canvas menu adapter.
 */
internal val TemplateEditorActivity.menuAdapter: MenuAdapter
    get() = canvasMenuAdapter
