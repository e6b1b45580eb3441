/*
 * Loads the template home screen's sections (four AI template categories, AI styles and the first
 * picture category) into six state flows, and merges them into one UI state and a loading flag.
 * fetchData runs one coroutine that collects each repository stream in turn: AI photo, styles,
 * baby, age, hair, then categories. Each collect suspends until its stream completes, so one stage
 * ends before the next begins. Each stage turns repository statuses into its own flow and keeps
 * earlier data on error. Until fetchData runs, templates shows defaults and isLoading stays true.
 */
package com.bramerel.sitcker.editor.ui.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bramerel.cache.storage.StorageManager as SpStorage
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiStyleRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategoryVO
import com.bramerel.sitcker.editor.ui.template.model.HomeTemplateVO as TemplateHomeUiState
import com.bramerel.sitcker.editor.ui.template.repository.TemplateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TemplateHomeViewModel : ViewModel() {
    private val templateRepository = TemplateRepository()

    private val aiPhotoRepository = AiPhotoRepository()

    private val aiStyleRepository = AiStyleRepository()

    /**
     * All six flows start as LOADING with null data, so every section counts as loading until it
     * gets data or leaves that status.
     */
    private val aiPhotoTemplateFlow =
        MutableStateFlow(Resource.loading<AiTemplateResponse>())
    private val aiHairTemplateFlow =
        MutableStateFlow(Resource.loading<AiTemplateResponse>())
    private val aiBabyTemplateFlow =
        MutableStateFlow(Resource.loading<AiTemplateResponse>())
    private val aiAgeTemplateFlow =
        MutableStateFlow(Resource.loading<AiTemplateResponse>())
    private val aiStyleFlow = MutableStateFlow(Resource.loading<AiStyleResponse>())
    private val categoryFlow =
        MutableStateFlow(Resource.loading<TemplateCategoryVO>())

    /**
     * A StateFlow always holds a value, so this combine emits at once and again on each change. A
     * section with null data falls back to a default-constructed object, which keeps the UI state
     * non-null.
     */
    val templates: Flow<TemplateHomeUiState> = combine(
        aiBabyTemplateFlow,
        aiHairTemplateFlow,
        aiPhotoTemplateFlow,
        aiAgeTemplateFlow
    ) { babyTemplates, hairTemplates, photoTemplates, ageTemplates ->
        TemplateHomeUiState(
            aiBaby = babyTemplates.data ?: AiTemplateResponse(),
            aiHair = hairTemplates.data ?: AiTemplateResponse(),
            aiPhoto = photoTemplates.data ?: AiTemplateResponse(),
            aiAge = ageTemplates.data ?: AiTemplateResponse()
        )
    }.combine(aiStyleFlow) { uiState, styles ->
        uiState.copy(aiArtTemplate = styles.data ?: AiStyleResponse())
    }.combine(categoryFlow) { uiState, category ->
        uiState.copy(picture = category.data ?: TemplateCategoryVO())
    }

    val isLoading: Flow<Boolean> =
        combine(
            aiBabyTemplateFlow,
            aiHairTemplateFlow,
            aiPhotoTemplateFlow,
            aiAgeTemplateFlow,
            aiStyleFlow,
            categoryFlow
        ) {
            // The outer it is the array of the six Resources. A section blocks only while it is
            // LOADING with no data. For example, a LOADING style emission that carries a cached
            // template already counts as loaded.
            it.any { it.status == Status.LOADING && it.data == null }
        }

    /** The VIP state: the home's bottom upgrade banner shows while it is false. */
    val showBannerFlow: Flow<Boolean> = VipInfoManager.vipState.asFlow()

    /**
     * Returns true only on the first call for this storage key. The default true is read and then
     * false is stored, so every later call returns false.
     */
    fun consumeTemplateGuide(): Boolean {
        val isFirstLoad = SpStorage.getBoolean("sp_key_template_guide", true)
        if (isFirstLoad) SpStorage.putBoolean("sp_key_template_guide", false)
        return isFirstLoad
    }

    fun fetchData() {
        viewModelScope.launch {
            loadAiTemplates(AiTemplateCategory.AiPhoto)

            // Baby, age and hair loading wait here until the style stream completes. If it never
            // completes, those sections and the categories stay in their initial loading state.
            aiStyleRepository.fetchAiStyle().collect { response ->
                when (response.status) {
                    Status.LOADING -> {
                        // first throws NoSuchElementException when no entry has non-empty
                        // templates, and runCatching turns that into null. For example, entries
                        // [empty, A, B] yield A, and all-empty entries yield null.
                        val template = runCatching { response.data?.first { it.templates.isNotEmpty() } }.getOrNull()
                        aiStyleFlow.emit(Resource.loading(template))
                    }

                    Status.SUCCESS -> {
                        val template = runCatching { response.data?.first { it.templates.isNotEmpty() } }.getOrNull()
                        // With no entry that has styles, the flow keeps its previous data.
                        aiStyleFlow.emit(Resource.success(template ?: aiStyleFlow.value.data))
                    }

                    // Keeping the last data means a section shown from cache stays visible after a
                    // failure, and isLoading stops counting it.
                    Status.ERROR -> aiStyleFlow.emit(
                        Resource.error(
                            response.message,
                            aiStyleFlow.value.data
                        )
                    )

                    else -> Unit
                }
            }

            loadAiTemplates(AiTemplateCategory.AiBaby)

            loadAiTemplates(AiTemplateCategory.AiAge)

            loadAiTemplates(AiTemplateCategory.AiHair)

            //fetch template categories
            templateRepository.fetchTemplateCategory(0).collect { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        // While loading, the first category's templates come from the cache
                        // lookup. A throwing lookup gives an empty list rather than an error
                        // status.
                        val categories = resource.data.orEmpty()
                        if (categories.isNotEmpty()) {
                            val first = categories.first()
                            val templates = runCatching {
                                templateRepository.fetchTemplateListCache(first.id.toString())
                            }.getOrNull()
                            categoryFlow.emit(
                                Resource.loading(
                                    TemplateCategoryVO(
                                        id = first.id,
                                        name = first.name,
                                        list = templates.orEmpty()
                                    )
                                )
                            )
                        } else {
                            // With no categories yet, null data under LOADING keeps this section
                            // counted as loading.
                            categoryFlow.emit(Resource.loading(null))
                        }
                    }

                    Status.SUCCESS -> {
                        val categories = resource.data.orEmpty()
                        if (categories.isNotEmpty()) {
                            val first = categories.first()
                            val templates = runCatching {
                                // Only page 1 is fetched. Any exception becomes null and leads to
                                // the error branch below.
                                templateRepository.fetchTemplatePageList(first.id.toString(), 1).list
                            }.getOrNull()
                            // On success a failed template fetch emits an error, so the category
                            // keeps its previous data.
                            if (templates != null) {
                                categoryFlow.emit(
                                    Resource.success(
                                        TemplateCategoryVO(
                                            id = first.id,
                                            name = first.name,
                                            list = templates
                                        )
                                    )
                                )
                            } else {
                                categoryFlow.emit(
                                    Resource.error(resource.message, categoryFlow.value.data)
                                )
                            }
                        } else {
                            // An empty category list ends loading with null data, so templates
                            // shows a default TemplateCategoryVO.
                            categoryFlow.emit(Resource.success(null))
                        }
                    }

                    Status.ERROR -> {
                        categoryFlow.emit(
                            Resource.error(resource.message, categoryFlow.value.data)
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only if these four cases cover
     * AiTemplateCategory. The chosen flow then mirrors the repository stream until that stream
     * completes.
     */
    private suspend fun loadAiTemplates(category: AiTemplateCategory) {
        val targetFlow = when (category) {
            AiTemplateCategory.AiPhoto -> aiPhotoTemplateFlow
            AiTemplateCategory.AiHair -> aiHairTemplateFlow
            AiTemplateCategory.AiBaby -> aiBabyTemplateFlow
            AiTemplateCategory.AiAge -> aiAgeTemplateFlow
        }

        aiPhotoRepository.fetchAiPhoto(category).collect { response ->
            when (response.status) {
                Status.LOADING -> {
                    // Picks the first entry whose inspirations list is non-empty. Null data, or no
                    // such entry, gives null under LOADING, which keeps the section counted as
                    // loading.
                    val template = runCatching { response.data?.first { it.inspirations.isNotEmpty() } }.getOrNull()
                    targetFlow.emit(Resource.loading(template))
                }

                Status.SUCCESS -> {
                    val template = runCatching { response.data?.first { it.inspirations.isNotEmpty() } }.getOrNull()
                    targetFlow.emit(Resource.success(template ?: targetFlow.value.data))
                }

                // An error carries the repository message and the section's last data. A section
                // that never received data stays null here and so drops out of isLoading.
                Status.ERROR -> targetFlow.emit(Resource.error(response.message, targetFlow.value.data))
                else -> Unit
            }
        }
    }

}
