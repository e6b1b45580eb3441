/*
 * Holds the icon drawables for the current paint mode, taken from a PaintDrawableSource. The list
 * stays empty until setPaintType is first called, and each call replaces it with the eraser or
 * brush set.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.bramerel.sitcker.editor.data.PaintDrawableSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaintViewModel : ViewModel() {

    private val iconSource = PaintDrawableSource()
    private val drawableList = MutableStateFlow<List<Drawable>>(listOf())

    val drawables: StateFlow<List<Drawable>> = drawableList.asStateFlow()

    fun setPaintType(isEraser: Boolean) {
        drawableList.value = if (isEraser) iconSource.eraserDrawables() else iconSource.brushDrawables()
    }
}
