/*
 * Keeps the activity's style pager in step with the picture list. Each emitted list goes to the
 * style adapter, and then the pager jumps to the entry whose id matches the current picture.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as ArtStyle
import kotlinx.coroutines.flow.FlowCollector

class ArtStyleCollector(private val activity: AiBabyResultActivity) :
    FlowCollector<List<ArtStyle>> {

    override suspend fun emit(value: List<ArtStyle>) = activity.run {
        styleAdapter.submitList(value) {
            val styleId = artResultViewModel.current.value?.id
            // If the current id is not in the list, indexOfFirst gives -1 and the pager stays
            // where it is.
            val position = value.indexOfFirst { item -> item.id == styleId }
            if (position != -1) {
                when (position) {
                    // The pager already shows that position, so no page change is made.
                    binding.viewPager.currentItem -> {
                        //Do nothing
                    }
                    else -> binding.viewPager.setCurrentItem(position, false)
                }
            }
        }
    }
}
