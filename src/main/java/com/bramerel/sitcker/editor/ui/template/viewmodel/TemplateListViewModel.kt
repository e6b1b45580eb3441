/*
 * Holds the template screen's state: a category list loaded from TemplateRepository into LiveData,
 * and a paged template stream keyed by the selected category id. fetchTemplateList pushes an id
 * into a shared flow, and the paging flow turns that id into a new Pager of 20-item pages,
 * cancelling the previous one. Collectors of getTemplateList see nothing until an id has been
 * emitted. fetchData and fetchTemplateList each launch independently in viewModelScope.
 */
package com.bramerel.sitcker.editor.ui.template.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.template.datasource.TemplatePagingSource
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.repository.TemplateRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TemplateListViewModel : ViewModel() {

    private val repository: TemplateRepository = TemplateRepository()

    /**
     * Replay of 1 hands the latest id to late collectors; with one extra slot and DROP_OLDEST,
     * emit never suspends and only the newest pending id is kept.
     */
    private val categoryIdFlow: MutableSharedFlow<String> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    private val categories = MutableLiveData<List<TemplateCategory>>(emptyList())

    // A new pager is created for every category id emitted on categoryIdFlow
    private val templateList: Flow<PagingData<PictureTemplate>> = categoryIdFlow
        .distinctUntilChanged()
        .flatMapLatest { categoryId ->
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                initialKey = null,
                pagingSourceFactory = {
                    TemplatePagingSource(categoryId)
                },
            ).flow
        }.distinctUntilChanged()

    fun getTemplateList() = templateList

    fun fetchData() {
        viewModelScope.launch {
            repository.fetchTemplateCategory(0).collect {
                // Any other status is ignored, so the last category list stays visible.
                when (it.status) {
                    Status.LOADING -> categories.value = it.data ?: emptyList()
                    Status.SUCCESS -> categories.value = it.data ?: emptyList()
                    else -> {}
                }
            }
        }
    }

    /**
     * Emitting the current id again is filtered by distinctUntilChanged, so the pager is not
     * rebuilt.
     */
    fun fetchTemplateList(categoryId: String) {
        viewModelScope.launch {
            categoryIdFlow.emit(categoryId)
        }
    }

    fun getCategories() = categories

}
