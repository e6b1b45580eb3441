package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.ui.ai_art.model.ArtItem

internal suspend fun AiPhotoResultActivity.collectArtSelection() {
    aiArtViewModel.artListFlow.collect { artList ->
        resultAdapter.submitList(artList) {
            // Runs after the list is applied, so the pager positions already exist.
            updateSelection(artList)
        }
    }
}

/** Moves the category pager and the template pager to the currently selected art. */
private fun AiPhotoResultActivity.updateSelection(items: List<ArtItem>) {
    // Nothing moves while no art is selected.
    val selected = aiArtViewModel.selectedArt.value ?: return
    val selectedId = selected.id
    val currentPos = items.indexOfFirst { it.id == selectedId }
    if (currentPos != -1) {
        binding.vpEarImgCategory.setCurrentItem(currentPos, false)
    }
    val response =
        templateViewModel.templatesFlow.value.data
    val indexTemp = response?.indexOfFirst {
        it.templates.map { temp -> temp.id }.contains(selectedId)
    }
    // Minus one means no template group holds this id; the main pager stays put.
    val index = indexTemp?.takeIf { it != -1 }
    if (index != null) {
        binding.vpMain.currentItem = index
        aiArtViewModel.selectTemplate(selectedId)
    }
}
