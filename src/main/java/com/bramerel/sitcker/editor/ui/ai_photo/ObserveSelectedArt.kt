package com.bramerel.sitcker.editor.ui.ai_photo

internal suspend fun AiPhotoResultActivity.observeSelectedArt() {
    aiArtViewModel.selectedArt.collect { art ->
        val items = aiArtViewModel.artListFlow.value
        val pos = items.indexOfFirst { it.id == art?.id }
        if (pos != -1) {
            binding.vpEarImgCategory.setCurrentItem(pos, false)
        }
        // The category pager syncs before this check; template paging needs art.
        if (art == null) return@collect
        val response =
            templateViewModel.templatesFlow.value.data
        val indexTemp = response?.indexOfFirst {
            it.templates.map { temp -> temp.id }.contains(art.id)
        }
        val index = indexTemp?.takeIf { it != -1 }
        if (index != null) {
            binding.vpMain.currentItem = index
            aiArtViewModel.selectTemplate(art.id)
        }
    }
}
