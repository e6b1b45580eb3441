/*
 * Feeds each art list from pictures into resultAdapter and, once the adapter has committed it,
 * moves both pagers to the current art, matched by templateId.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as ArtItem

internal suspend fun AiPhotoResultActivity.collectArtSelection() {
    aiArtResultViewModel.pictures.collect { artList ->
        resultAdapter.submitList(artList) {
            // Runs after the commit, so the position found below already exists in the adapter.
            updateSelection(artList)
        }
    }
}

/** Moves the category pager and the template pager to the currently selected art. */
private fun AiPhotoResultActivity.updateSelection(items: List<ArtItem>) {
    // Without a current art, neither pager moves.
    val selected = aiArtResultViewModel.current.value ?: return
    val selectedId = selected.templateId
    val currentPos = items.indexOfFirst { it.templateId == selectedId }
    if (currentPos != -1) {
        binding.viewPager.setCurrentItem(currentPos, false)
    }
    val response =
        aiPhotoViewModel.observePhotos().value.data
    val indexTemp = response?.indexOfFirst {
        it.templates.map { temp -> temp.templateId }.contains(selectedId)
    }
    // A templateId found in no category leaves templateViewPager and the current picture
    // untouched.
    val index = indexTemp?.takeIf { it != -1 }
    if (index != null) {
        binding.templateViewPager.currentItem = index
        aiArtResultViewModel.updateCurrentPicture(selectedId)
    }
}
