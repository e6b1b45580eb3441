/*
 * Takes the latest template list paired with the selected style. When both are present, it finds
 * the template with the same templateId. That template is set as the baby style in the template
 * view model and selected in the activity's style adapter, so both show the same choice.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.common.Resource as DataState
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template

import kotlinx.coroutines.flow.FlowCollector

class AiBabyInitData6Collector(private val activity: AiBabyResultActivity) : FlowCollector<Pair<DataState<List<Template>>, com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData?>> {
    override suspend fun emit(value: Pair<DataState<List<Template>>, com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData?>) {
        val styles = value.first.data
        val selectedItem = value.second

        // Null data, an empty list or no selection leaves the current choice unchanged.
        if (styles.isNullOrEmpty() || selectedItem == null) return

        // Selects the template that belongs to the chosen style.
        styles.indexOfFirst { style ->
            selectedItem.templateId == style.templateId
        }.takeIf { it != -1 }?.let { selectedIndex ->
            AiBabyResultActivity.templateViewModel(activity).setBabyStyle(styles[selectedIndex])
            activity.babyStyleAdapter.select(styles[selectedIndex])
        }
    }
}
