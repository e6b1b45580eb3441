/*
 * Receives each selected style and moves the pager to that style's page in the style view model's
 * pictures. The move is posted to the pager and does nothing when there is no match or that page
 * is already showing.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtStyle

import kotlinx.coroutines.flow.FlowCollector

class AiBabyInitData5Collector(private val activity: AiBabyResultActivity) : FlowCollector<AiArtStyle?> {
    override suspend fun emit(value: AiArtStyle?) {
        // The scroll runs later from the pager's message queue rather than inside the emission.
        activity.binding.viewPager.post {
            scrollToSelected(activity,value)
        }
    }
}

// Moves the pager to the page of the selected style, if it is not shown already.
private fun scrollToSelected(activity: AiBabyResultActivity, item: AiArtStyle?) {
    val currentStyles = AiBabyResultActivity.styleViewModel(activity).pictures.value
    // Pictures are matched on templateId. With no match, for example on an empty list, the index
    // is -1 and nothing scrolls.
    val selectedIndex = currentStyles.indexOfFirst { it.templateId == item?.templateId }
    if (selectedIndex != -1 && selectedIndex != activity.binding.viewPager.currentItem) {
        activity.binding.viewPager.setCurrentItem(selectedIndex, true)
    }
}
