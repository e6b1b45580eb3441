/*
 * Loads AI templates for a category the caller picks. The repository's Resource emissions go into
 * one state flow, which starts at Resource.loading() and is read through observeTemplates.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiTemplateViewModel : ViewModel() {

    private val photoRepository = AiPhotoRepository()

    private val templates =
        MutableStateFlow<Resource<List<AiTemplateResponse>>>(Resource.loading())

    /**
     * Each call adds a collector. If two categories are in flight, both write into the same state,
     * so the latest emission wins.
     */
    fun fetchTemplate(category: AiTemplateCategory) {
        viewModelScope.launch {
            photoRepository.fetchAiPhoto(category)
                .collect {
                    templates.emit(it)
                }
        }

    }

    fun observeTemplates(): StateFlow<Resource<List<AiTemplateResponse>>> {
        return templates.asStateFlow()
    }

}
