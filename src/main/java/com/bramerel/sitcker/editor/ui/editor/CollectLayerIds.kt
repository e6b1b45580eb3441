package com.bramerel.sitcker.editor.ui.editor

/**
 * Forwards each layer id list from the view model into layerAdapter.
 */
internal suspend fun TemplateEditorActivity.collectLayerIds() {
        viewModel.layerIds().collect {
            layerAdapter.submitList(it)
        }
    }
