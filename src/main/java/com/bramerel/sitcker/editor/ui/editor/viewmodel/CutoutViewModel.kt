/*
 * Holds shared cutout-screen state: the active paint type, which starts as eraser, and whether
 * automatic cutout is available, which starts true and is set back to true by fetch.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CutoutViewModel : ViewModel() {

    private val _paintType = MutableStateFlow(PaintType.ERASER)
    val paintType = _paintType.asStateFlow()

    private val _autoCutoutable = MutableStateFlow(true)
    val autoCutoutable = _autoCutoutable.asStateFlow()

    fun updatePaintType(paintType: PaintType){
        viewModelScope.launch { _paintType.emit(paintType) }
    }

    fun fetch(){
        updateAutoCutoutable(true)
    }

    fun updateAutoCutoutable(autoCutoutable: Boolean){
        viewModelScope.launch { _autoCutoutable.emit(autoCutoutable) }
    }

    companion object {
        private var instance: CutoutViewModel? = null
        /**
         * Creates one instance on first call, directly rather than through a ViewModelProvider, so
         * every caller of getInstance shares the same state flows.
         */
        fun getInstance(): CutoutViewModel {
            if (instance == null) {
                instance = CutoutViewModel()
            }
            return instance!!
        }
    }
}
