package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.ElementAdapter as LayerAdapter

/**
 * A top-level lazy delegate holds one adapter for the whole process, shared by every
 * TemplateEditorActivity.
 */
internal val TemplateEditorActivity.layerAdapter by lazy {
    LayerAdapter()
}
