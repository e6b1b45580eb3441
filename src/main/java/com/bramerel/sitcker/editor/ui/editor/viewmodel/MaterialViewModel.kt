/*
 * Loads materials for a kind and category from the repository and copies each emitted Resource
 * into a state flow the UI observes. Before any fetch, the state is loading with no data.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.template.model.MaterialPage
import com.bramerel.sitcker.editor.ui.template.repository.MaterialRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MaterialViewModel : ViewModel() {

    private val repo = MaterialRepository()
    private val pageState = MutableStateFlow<Resource<MaterialPage>>(Resource.loading(null))

    val materials: StateFlow<Resource<MaterialPage>> = pageState.asStateFlow()

    fun fetchMaterial(kind: Int?, categoryId: String) {
        viewModelScope.launch {
            // Passes page 1 and 1000 to the repository and forwards each emitted Resource in the
            // order it arrives.
            repo.fetchMaterialList(kind, categoryId, 1, 1000).collect {
                pageState.emit(it)
            }
        }
    }
}
