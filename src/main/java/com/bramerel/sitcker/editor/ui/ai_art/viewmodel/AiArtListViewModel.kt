/*
 * Holds the style list for a screen: fetchAiArtTemplate collects the repository's flow in
 * viewModelScope and pushes each emitted Resource into a state flow that observeStyles exposes
 * read-only.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiStyleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiArtListViewModel : ViewModel() {

    private val repository = AiStyleRepository()
    /**
     * Starts as loading, so observers see a loading state before the first fetch emits anything.
     */
    private val styleState = MutableStateFlow<Resource<List<AiStyleResponse>>>(Resource.loading())

    fun fetchAiArtTemplate() {
        viewModelScope.launch {
            val list = repository.fetchAiStyle()
            list.collect {
                styleState.emit(it)
            }
        }
    }

    fun observeStyles() : StateFlow<Resource<List<AiStyleResponse>>> {
        return styleState.asStateFlow()
    }
}
