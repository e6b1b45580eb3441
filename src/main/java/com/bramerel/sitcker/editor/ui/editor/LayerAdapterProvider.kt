package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.ElementAdapter as LayerAdapter

/**
 * Each TemplateEditorActivity's own layer adapter (a top-level lazy would be shared by all).
 */
internal val TemplateEditorActivity.layerAdapter: LayerAdapter
    get() = elementAdapter
