/*
 * Keeps two separate streams of AI results for a screen: a style list, and a photo-template list
 * from the AiPhoto category. Each fetch method starts a coroutine in viewModelScope. That
 * coroutine collects the repository's flow and pushes every Resource into a private
 * MutableStateFlow. The matching observe method hands out a read-only view of that flow. Observers
 * see Resource.loading() until the first emission, so a fetch method must be called to move the
 * state on.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiStyleRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiPhotoViewModel : ViewModel() {

    private val styleRepository = AiStyleRepository()
    private val photoRepository = AiPhotoRepository()

    private val photos =
        MutableStateFlow<Resource<List<AiTemplateResponse>>>(Resource.loading())
    private val photosState = photos.asStateFlow()

    private val styles =
        MutableStateFlow<Resource<List<AiStyleResponse>>>(Resource.loading())
    private val stylesState = styles.asStateFlow()

    fun fetchAiStyleList() {
        // Collection stops when the ViewModel is cleared. Calling again starts a second collector
        // that writes into the same state.
        viewModelScope.launch {
            styleRepository.fetchAiStyle()
                .collect {
                    styles.emit(it)
                }
        }
    }

    fun observeStyles(): StateFlow<Resource<List<AiStyleResponse>>> {
        return stylesState
    }

    fun fetchAiPhoto() {
        viewModelScope.launch {
            photoRepository.fetchAiPhoto(category = AiTemplateCategory.AiPhoto)
                .collect {
                    photos.emit(it)
                }
        }
    }

    fun observePhotos(): StateFlow<Resource<List<AiTemplateResponse>>> {
        return photosState
    }

}
