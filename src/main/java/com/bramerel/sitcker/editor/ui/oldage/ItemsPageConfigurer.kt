/*
 * Hands each emitted item list to the activity's result adapter, then sizes and pads the ViewPager
 * for either one page or several. Title and subtitle are refreshed only from the adapter's submit
 * callback, after it has the list. Both layouts keep three offscreen pages and turn off padding
 * clipping on the pager's inner RecyclerView. Only the multi-page layout adds a margin between
 * pages.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.blankj.utilcode.util.jargonel_2
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtModel
import kotlinx.coroutines.flow.FlowCollector

// Submits the item list to the adapter and sizes the ViewPager pages for it.
internal class ItemsPageConfigurer(
    private val activity: OldAgeResultActivity
) : FlowCollector<List<AiArtModel>> {
    override suspend fun emit(value: List<AiArtModel>) {
        // updateTitles runs inside the callback, so titles follow the list the adapter holds.
        OldAgeResultActivity.getResultAdapterOf(activity).submitItems(value) {
            updateTitles(value, activity)
        }

        if (value.size == 1) {
            activity.binding.viewPager.apply {
                offscreenPageLimit = 3
                layoutParams = layoutParams.apply {
                    // Converts dp to pixels with rounding: at density 2.75, 40 * 2.75 + 0.5 =
                    // 110.5, which toInt truncates to 110.
                    height = jargonel_2.metathesis() -
                        (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
                // The cast relies on the pager's first child being its RecyclerView and throws if
                // it is not.
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.setPadding(
                    (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0,
                    (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0
                )
                // With clipping off, neighbouring pages are drawn inside the side padding.
                recyclerView.clipToPadding = false
            }
        } else {
            activity.binding.viewPager.apply {
                offscreenPageLimit = 3
                layoutParams = layoutParams.apply {
                    height = jargonel_2.metathesis() -
                        (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.setPadding(
                    (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0,
                    (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0
                )
                recyclerView.clipToPadding = false
                setPageTransformer(
                    MarginPageTransformer((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                )
            }
        }
    }

    private fun updateTitles(items: List<AiArtModel>, activity: OldAgeResultActivity) {
        val viewModel = OldAgeResultActivity.viewModelOf(activity)
        // One or two items: the last item's id becomes both title and subtitle. More: the current
        // title is copied to both, and a null title changes neither.
        if (items.size <= 2) {
            viewModel.setTitle(items.last().id)
            viewModel.setSubtitle(items.last().id)
        } else {
            viewModel.titleFlow().value?.let {
                viewModel.setTitle(it)
                viewModel.setSubtitle(it)
            }
        }
    }
}
