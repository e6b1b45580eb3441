/*
 * Reacts to each change of the current art by moving viewPager to its position in pictures and
 * templateViewPager to the category whose templates contain its templateId.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

internal suspend fun AiPhotoResultActivity.observeSelectedArt() {
    aiArtResultViewModel.current.collect { art ->
        val items = aiArtResultViewModel.pictures.value
        val pos = items.indexOfFirst { it.templateId == art?.templateId }
        if (pos != -1) {
            binding.viewPager.setCurrentItem(pos, false)
        }
        // A null current art still runs the pager lookup above but stops before the category
        // lookup.
        if (art == null) return@collect
        val response =
            aiPhotoViewModel.observePhotos().value.data
        val indexTemp = response?.indexOfFirst {
            it.templates.map { temp -> temp.templateId }.contains(art.templateId)
        }
        val index = indexTemp?.takeIf { it != -1 }
        if (index != null) {
            binding.templateViewPager.currentItem = index
            aiArtResultViewModel.updateCurrentPicture(art.templateId)
        }
    }
}
