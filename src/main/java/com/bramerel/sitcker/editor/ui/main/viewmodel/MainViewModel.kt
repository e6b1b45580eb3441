package com.bramerel.sitcker.editor.ui.main.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.cache.storage.StorageManager as PreferenceStorage
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
        private const val PAGE_KEY = "pageKey"
    }

    private val _pageIndex = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    /**
     * Kept in SavedStateHandle, so it survives process recreation; pageIndex does not.
     */
    val savedPageIndex: StateFlow<Int> = savedStateHandle.getStateFlow(PAGE_KEY, 0)

    private val aiPhotoRepository = AiPhotoRepository()

    fun setAiPhotoSelectedState(index: Int) {
        viewModelScope.launch {
            _pageIndex.emit(index)
        }
    }

    // The home guide is shown only once the template guide has been shown.
    fun shouldShowHomeGuide(): Boolean {
        val hasShownTempGuide = PreferenceStorage.getBoolean("sp_key_template_guide", true)
        val hasShownHomeGuide = PreferenceStorage.getBoolean("sp_key_home_guide", true)
        // True only when the template-guide flag is false and the home-guide flag is true; both
        // default to true, so with neither key stored this returns false.
        return !hasShownTempGuide && hasShownHomeGuide
    }

    /**
     * Updates only savedPageIndex, not pageIndex.
     */
    fun setPageIndex(index: Int) {
        savedStateHandle[PAGE_KEY] = index
    }

    fun release() {
    }

    /** The bottom tabs (template, AI photo, all tools, mine) go by savedPageIndex. */
    fun selectTab(index: Int) = setPageIndex(index)

    fun switchTab(index: Int) = setPageIndex(index)

    fun getSelectedTabFlow(): StateFlow<Int> = savedPageIndex

    /** The AI photo tab's own pages go by pageIndex. */
    fun selectAiPhotoTab(index: Int) = setAiPhotoSelectedState(index)

    fun switchAiPage(index: Int) = setAiPhotoSelectedState(index)

    fun setSelectedTab(index: Int) = setAiPhotoSelectedState(index)

    val selectedTab: StateFlow<Int> get() = pageIndex

    private val _bannerIndex = MutableStateFlow(0)

    /** The page the home banner shows. */
    val bannerIndex: StateFlow<Int> = _bannerIndex.asStateFlow()

    fun onBannerChanged(position: Int) {
        _bannerIndex.value = position
    }

    /**
     * Fetches the AI photo templates once at start; the repository keeps them in its local cache
     * (refreshed at most hourly), so the AI photo screens open with data. A failure is left to
     * the screens' own loads.
     */
    fun loadData() {
        viewModelScope.launch {
            runCatching {
                aiPhotoRepository.fetchAiPhoto(AiTemplateCategory.AiPhoto).collect { }
            }
        }
    }
}
