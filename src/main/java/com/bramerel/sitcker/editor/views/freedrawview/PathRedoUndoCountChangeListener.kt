package com.bramerel.sitcker.editor.views.freedrawview

/** Told how many strokes of a [FreeDrawView] can be undone and redone, whenever that changes. */
interface PathRedoUndoCountChangeListener {
    fun onUndoCountChanged(undoCount: Int)
    fun onRedoCountChanged(redoCount: Int)
}
