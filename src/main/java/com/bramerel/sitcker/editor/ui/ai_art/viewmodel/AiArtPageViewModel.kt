/*
 * Turns a stream of category ids into paged template data. Each id passed to
 * fetchAiArtTemplateList replaces the previous Pager, so collectors of observeTemplates only get
 * pages for the latest category.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bramerel.sitcker.editor.ui.ai_art.datasource.AiArtTemplatePagingSource
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AiArtPageViewModel : ViewModel() {

    /**
     * Replay of 1 lets a collector that subscribes after an id was sent still receive it.
     * DROP_OLDEST means emit never suspends, and only the newest buffered id survives.
     */
    private val categoryIds = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val pagedTemplates = categoryIds
        .conflate()
        .flatMapLatest { categoryId ->
            Pager(
                PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = false,
                    initialLoadSize = 20
                )
            ) {
                // A new paging source is built for every Pager, each bound to one category id.
                AiArtTemplatePagingSource(categoryId)
            }.flow
        }
        .conflate()

    fun fetchAiArtTemplateList(categoryId: String) {
        viewModelScope.launch {
            categoryIds.emit(categoryId)
        }
    }

    fun observeTemplates(): Flow<PagingData<AiArtTemplateResponse>> {
        return pagedTemplates
    }
}
