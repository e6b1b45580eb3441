/*
 * Holds the AI art template list and the selected template as read-only state flows for the UI.
 * fetchAiArtTemplateList collects the repository's resource stream and mirrors its loading,
 * success and error states into templateList. On each emission it also resets the selection to the
 * first template. setCurrentTemplate lets the UI pick another template afterwards. All updates run
 * in viewModelScope.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CategoryIdParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.Page
import com.bramerel.sitcker.editor.ui.ai_art.repository.AiArtRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiArtViewModel : ViewModel() {

    private val repository = AiArtRepository()

    /**
     * Keeps the running collection so the next fetch can cancel it; null until the first fetch.
     */
    private var fetchJob: Job? = null

    private val _currentTemplate = MutableStateFlow<AiArtTemplateResponse?>(null)
    val currentTemplate: StateFlow<AiArtTemplateResponse?> = _currentTemplate.asStateFlow()

    /**
     * Starts as loading with no data, so observers see a loading state before any fetch runs.
     */
    private val _templateList = MutableStateFlow<Resource<List<AiArtTemplateResponse>>>(
        Resource.loading(null)
    )
    val templateList: StateFlow<Resource<List<AiArtTemplateResponse>>> = _templateList.asStateFlow()

    /**
     * Each call cancels the previous collector before starting another, so only the latest fetch
     * writes to both flows.
     */
    fun fetchAiArtTemplateList(tagId: String) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            repository.fetchAiArtTemplate(CategoryIdParams(tagId), Page("1", "1000"))
                .collect {
                    // An empty list throws here and leaves the current template unchanged
                    runCatching {
                        // A null list emits null here, which clears the selection.
                        _currentTemplate.emit(it.data?.list?.first())
                    }
                    when(it.status) {
                        // Loading and success both drop null entries; a null list stays null.
                        Status.LOADING -> _templateList.emit(Resource.loading(it.data?.list?.filterNotNull()))
                        Status.SUCCESS -> _templateList.emit(Resource.success(it.data?.list?.filterNotNull()))
                        // Any data sent with an error is discarded; only the message is kept.
                        Status.ERROR -> _templateList.emit(Resource.error(it.message, null))
                        else -> {}
                    }
                }
        }
    }

    fun setCurrentTemplate(template: AiArtTemplateResponse) {
        // A fetch still collecting can overwrite this choice with the first item of its next
        // emission.
        viewModelScope.launch { _currentTemplate.emit(template) }
    }
}
