/*
 * Loads template categories with their templates and publishes them as one Resource state for the
 * UI. fetchTemplate collects the repository's category flow. Loading emissions are filled from a
 * per-category cache, and success emissions from a per-category page request that falls back to a
 * bundled JSON asset. Error emissions pass through with no data. Every result lands in one
 * MutableStateFlow, which fetchedTemplates exposes read-only, and categories with no templates are
 * dropped on each path.
 */
package com.bramerel.sitcker.editor.ui.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategoryVO
import com.bramerel.sitcker.editor.ui.template.repository.TemplateRepository
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TemplateViewModel : ViewModel() {

    private val repository = TemplateRepository()
    /**
     * Starts as loading with null data, so collectors see a loading state before any fetch runs;
     * each emit replaces the previous value.
     */
    private val templateState = MutableStateFlow<Resource<List<TemplateCategoryVO>>>(Resource.loading(null))

    /**
     * Each call starts a new collection and does not cancel earlier ones, so overlapping calls all
     * write into templateState.
     */
    fun fetchTemplate() {
        viewModelScope.launch {
            viewModelScope.launch {
                val downloadFlow = repository.fetchTemplateCategory(0)
                // Maps each category Resource from the repository onto a Resource of
                // TemplateCategoryVO, branching on its status.
                val collector = object : FlowCollector<Resource<List<TemplateCategory>>> {
                    override suspend fun emit(value: Resource<List<TemplateCategory>>) {
                        when (value.status) {
                            Status.SUCCESS -> {
                                val categoryList = mutableListOf<TemplateCategoryVO>()
                                val list = value.data ?: emptyList()
                                // Categories are handled one after another in list order, so the
                                // emitted list keeps the repository's category order.
                                list.forEach { category ->
                                    runCatching {
                                        // Asks for page 1 with 10 per page; with five categories
                                        // this makes five requests in sequence.
                                        repository.fetchTemplatePageList(category.id.toString(), 1, 10)
                                    }.onSuccess { data ->
                                        if (data.list.isNotEmpty()) {
                                            categoryList.add(TemplateCategoryVO(category.id, category.name, data.list))
                                        }
                                    }.onFailure {
                                        // Fall back to the category data bundled in the assets
                                        try {
                                            // The asset path comes from the category id, so id 7
                                            // reads data/category_7.json; a missing file throws,
                                            // is caught below, and that category is skipped.
                                            val fileName = "data/category_${category.id}.json"
                                            val inputStream = BaseApplication.appContext.assets.open(fileName)
                                            // use closes the stream even when reading fails.
                                            val jsonString = inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
                                            // The TypeToken keeps the element type, so Gson builds
                                            // PictureTemplate items rather than untyped maps.
                                            val type = object : TypeToken<List<PictureTemplate>>() {}.getType()
                                            val list = GsonUtils.fromJson<List<PictureTemplate>>(jsonString, type)
                                            if (list.isNotEmpty()) {
                                                categoryList.add(TemplateCategoryVO(category.id, category.name, list))
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // The page-request failure is printed whether or not the
                                        // asset fallback worked.
                                        it.printStackTrace()
                                    }
                                }
                                // Emitted once, after every category is handled; if none had
                                // templates this is a success holding an empty list, not an error.
                                templateState.emit(Resource.success(categoryList))
                            }

                            Status.ERROR -> {
                                // Only the message is kept; the state's data becomes null.
                                templateState.emit(Resource.error(value.message, null))
                            }

                            Status.LOADING -> {
                                val list = value.data ?: emptyList()
                                if (list.isNotEmpty()) {
                                    val categoryList = mutableListOf<TemplateCategoryVO>()
                                    list.forEach {
                                        runCatching {
                                            // A cache failure has no onFailure branch, so that
                                            // category is left out without any log.
                                            repository.fetchTemplateListCache(it.id.toString())
                                        }.onSuccess { data ->
                                            if (data.isNotEmpty()) {
                                                categoryList.add(TemplateCategoryVO(it.id, it.name, data))
                                            }
                                        }
                                    }
                                    templateState.emit(Resource.loading(categoryList))
                                } else {
                                    // With no cached categories the state goes back to loading
                                    // with null data, as at start.
                                    templateState.emit(Resource.loading(null))
                                }
                            }

                            else -> {}
                        }
                    }
                }
                downloadFlow.collect(collector)
            }
        }
    }

    /**
     * Returns a read-only view, so only this class can emit new states.
     */
    fun fetchedTemplates(): StateFlow<Resource<List<TemplateCategoryVO>>> {
        return templateState.asStateFlow()
    }

    /** The names the template tab uses for [fetchTemplate] and [fetchedTemplates]. */
    fun loadTemplates() = fetchTemplate()

    /**
     * Each access calls fetchedTemplates, so every read gives a read-only view of the same
     * templateState.
     */
    val templateCategories get() = fetchedTemplates()

}
