package com.bramerel.sitcker.editor.views.freedrawview

/** Told when a finger starts a stroke on a [FreeDrawView] and when the stroke is finished. */
interface PathDrawnListener {
    fun onPathStart()
    fun onNewPathDrawn()
}
