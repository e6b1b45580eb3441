package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.common.DataState
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template

import kotlinx.coroutines.flow.FlowCollector

class AiBabyInitData6Collector(private val activity: AiBabyResultActivity) : FlowCollector<Pair<DataState<List<Template>>, com.bramerel.sitcker.editor.ui.ai_art.model.AiArtStyle?>> {
    override suspend fun emit(value: Pair<DataState<List<Template>>, com.bramerel.sitcker.editor.ui.ai_art.model.AiArtStyle?>) {
        val styles = value.first.data()
        val selectedItem = value.second

        // Nothing is selected until templates carry non-empty data and a style is chosen. Other
        // states are dropped.
        if (styles.isNullOrEmpty() || selectedItem == null) return

        // Selects the template that belongs to the chosen style.
        styles.indexOfFirst { style ->
            selectedItem.templateId() == style.templateId()
        }.takeIf { it != -1 }?.let { selectedIndex ->
            AiBabyResultActivity.templateViewModel(activity).selectTemplate(styles[selectedIndex])
            // Both view models receive the same template, so their selections stay consistent.
            AiBabyResultActivity.resultViewModel(activity).applyTemplate(styles[selectedIndex])
        }
    }
}
