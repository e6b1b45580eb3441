/*
 * Holds filter-screen state as StateFlows: a strength value starting at 1, the chosen material (or
 * none) and the category list wrapped in a Resource that starts as loading. Each setter launches
 * in viewModelScope, so updates land asynchronously and stop once the ViewModel is cleared;
 * categories stay loading until loadCategories is called.
 */
package com.bramerel.sitcker.editor.ui.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.template.model.MaterialBean
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.repository.MaterialRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FilterViewModel : ViewModel() {

    private val materialRepository = MaterialRepository()

    private val _intensity = MutableStateFlow(1f)
    val intensity = _intensity.asStateFlow()
    private val _currentLookup = MutableStateFlow<MaterialBean?>(null)
    val selectedMaterial = _currentLookup.asStateFlow()
    private val _lookupFilters = MutableStateFlow(
        Resource.loading<List<MaterialCategory>>()
    )
    val categories: StateFlow<Resource<List<MaterialCategory>>> =
        _lookupFilters.asStateFlow()

    fun setIntensity(intensity: Float) {
        viewModelScope.launch {
            if (intensity != _intensity.value) {
                _intensity.emit(intensity)
            }
        }
    }

    fun selectMaterial(lookup: MaterialBean?) {
        viewModelScope.launch {
            _currentLookup.emit(lookup)
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            // Every Resource the repository flow emits replaces the previous one, so its states
            // pass straight to collectors of categories; calling this again starts a second
            // collector beside the first.
            materialRepository.fetchMaterialCategory(6)
                .collect {
                    _lookupFilters.emit(it)
                }
        }
    }
}
