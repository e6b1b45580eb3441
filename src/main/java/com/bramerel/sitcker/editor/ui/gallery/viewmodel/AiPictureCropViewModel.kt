/*
 * Exposes three read-only state flows: gender and selected size, both null until set, and crop
 * sizes, filled once at construction from the enhancer repository's size options. Updates are
 * emitted inside viewModelScope, so observers see them after the launched coroutine runs.
 */
package com.bramerel.sitcker.editor.ui.gallery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize as CropSize
import com.bramerel.sitcker.editor.ui.enhancer.repository.EnhancerRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiPictureCropViewModel : ViewModel(){

    private val _gender = MutableStateFlow<Gender?>(null)
    val gender = _gender.asStateFlow()

    private val _cropSizes = MutableStateFlow<List<CropSize>>(emptyList())
    val cropSizes = _cropSizes.asStateFlow()

    private val _selectedSize = MutableStateFlow<CropSize?>(null)
    val selectedSize = _selectedSize.asStateFlow()

    private val enhancerRepository = EnhancerRepository()
    init {
        // Each repository option becomes a CropSize, with its name passed as both the second and
        // fifth arguments.
        _cropSizes.value = enhancerRepository.sizeOptions.map { CropSize(it.assets, it.name, it.width, it.height, it.name) }
    }

    fun updateGender(gender: Gender){
        viewModelScope.launch {
            _gender.emit(gender)
        }
    }

    /**
     * Null is accepted and clears the current selection.
     */
    fun updateSize(size: CropSize?){
        viewModelScope.launch {
            _selectedSize.emit(size)
        }
    }

}
