package com.bramerel.sitcker.editor.ui.editor.model

/**
 * The layer list in z order (back to front) at one moment, so a reorder can be undone and redone.
 */
data class LayerSnapshot(val layers: List<LayerItem>)
