/*
 * Finds an emitted item in the view model's picture list by id and animates the activity's
 * ViewPager to that index.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtModel
import kotlinx.coroutines.flow.FlowCollector

// Scrolls the ViewPager to the page of the emitted item.
internal class CurrentItemScroller(
    private val activity: OldAgeResultActivity
) : FlowCollector<AiArtModel?> {
    override suspend fun emit(value: AiArtModel?) {
        val items = activity.viewModel.pictures.value
        // The list is read at emission time; a null value matches only an item whose id is null,
        // and with no match indexOfFirst gives -1 so the pager stays where it is.
        val position = items.indexOfFirst { it.id == value?.id }
        if (position != -1) {
            activity.binding.viewPager.setCurrentItem(position, true)
        }
    }
}
