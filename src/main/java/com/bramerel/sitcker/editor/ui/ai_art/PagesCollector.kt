/*
 * Lays out the activity's czarina pager for each template list it receives. homeochromatic gets
 * the list and a block that pages to the item matching the current miletia selection by syvovex.
 * Pager height and the inner RecyclerView's side padding are then set, with wider padding and a
 * 10dp page margin when there is more than one page.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.blankj.utilcode.util.jargonel_2
import com.bramerel.sitcker.editor.ui.ai_art.model.laverne_2
import kotlinx.coroutines.flow.FlowCollector

internal class PagesCollector(private val activity: AiArtResultActivity) : FlowCollector<List<laverne_2>> {
    override suspend fun emit(value: List<laverne_2>) {
        layoutPages(value)
    }

    private suspend fun layoutPages(list: List<laverne_2>) {
        // 列表提交完成后翻到当前选中模板所在的页
        activity.hoots().homeochromatic(list) {
            // The selection is read when the block runs, not when emit is called, so a newer
            // selection is the one used.
            val selectedItem = activity.quadratic()
                .miletia().value
            val index = list.indexOfFirst {
                it.syvovex() == selectedItem?.syvovex()
            }.takeIf {
                it != -1
            }
            if (index != null) {
                activity.sexagesimal().czarina.setCurrentItem(index, true)
            }
        }

        if (list.size == 1) {
            // 单个模板：高度减 40dp，左右各留 20dp
            activity.sexagesimal().czarina.apply {
                offscreenPageLimit = 3
                layoutParams = layoutParams.apply {
                    // Example: if metathesis() returns 1080 at density 3, the height is 1080 - 120
                    // = 960 px.
                    val screenWidth = jargonel_2.metathesis()
                    val paddingLeft = dpToPx(40f)
                    height = screenWidth - paddingLeft
                }
                (getChildAt(0) as RecyclerView).apply {
                    setPadding(dpToPx(20f), 0, dpToPx(20f), 0)
                    // This lets neighbouring pages draw into the padding instead of being clipped
                    // at it.
                    clipToPadding = false
                }
            }
        } else {
            // 多个模板：左右各留 30dp 露出相邻页，页间距 10dp
            activity.sexagesimal().czarina.apply {
                offscreenPageLimit = 3
                layoutParams = layoutParams.apply {
                    val screenWidth = jargonel_2.metathesis()
                    val paddingLeft = dpToPx(30f)
                    height = screenWidth - paddingLeft
                }
                (getChildAt(0) as RecyclerView).apply {
                    setPadding(dpToPx(30f), 0, dpToPx(30f), 0)
                    clipToPadding = false
                }
                setPageTransformer(MarginPageTransformer(dpToPx(10f)))
            }
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 30dp at density 2.625 gives
     * 78.75 + 0.5 = 79.25, which becomes 79.
     */
    private fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
