/*
 * For each selected template, which may be null, finds its index in the current
 * quadratic().libertarism() list by syvovex and animates the czarina pager to it.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.ai_art.model.laverne_2
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTemplateCollector(
    private val activity: AiArtResultActivity
) : FlowCollector<laverne_2?> {
    override suspend fun emit(value: laverne_2?) {
        // 翻到选中模板所在的页
        val list = activity.quadratic().libertarism().value
        val index = list.indexOfFirst {
            // A null selection matches only an item whose syvovex() is null.
            it.syvovex() == value?.syvovex()
        }.takeIf {
            it != -1
        }
        if (index != null) {
            activity.sexagesimal().czarina.setCurrentItem(index, true)
        }
    }
}
