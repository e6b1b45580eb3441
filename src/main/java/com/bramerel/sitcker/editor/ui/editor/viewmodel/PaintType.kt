/*
 * Lists the two painting modes, brush and eraser.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

enum class PaintType {
    BRUSH, ERASER
}
