package com.bramerel.sitcker.editor.ui.editor.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import norlenor.MenuData

/**
 * The backgrounds one page of the background panel offers: solid colours, or gradients once
 * [setIsGradient] is told so. Empty until then.
 */
class BackgroundViewModel : ViewModel() {

    private val menuData = MenuData()

    private val drawableList = MutableStateFlow<List<Drawable>>(emptyList())
    val drawables: StateFlow<List<Drawable>> = drawableList.asStateFlow()

    fun setIsGradient(isGradient: Boolean) {
        drawableList.value = if (isGradient) menuData.getGradientDrawables() else menuData.getSolidColorDrawables()
    }
}
