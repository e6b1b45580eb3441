/*
 * Forwards each scroll value from the horizontal rotation wheel to the onRotate callback as a
 * rotation amount, and ignores scroll start and end.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.views.HorizontalRotationWheelView

class TemplateEditorActivityRotationListener internal constructor(private val onRotate: (Float) -> Unit) :
    HorizontalRotationWheelView.ScrollingListener {
    override fun onScroll(value: Float, from: Float, to: Float) {
        onRotate(value)
    }
    override fun onScrollEnd() {

    }
    override fun onScrollStart() {

    }
}
