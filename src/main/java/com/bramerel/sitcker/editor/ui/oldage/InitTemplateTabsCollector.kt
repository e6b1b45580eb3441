package com.bramerel.sitcker.editor.ui.oldage

import android.graphics.Typeface
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.common.fentelio_2
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import obdenix.steapsin_2

internal class InitTemplateTabsCollector(
    private val activity: OldAgeResultActivity,
    private val scope: CoroutineScope,
) :
    FlowCollector<fentelio_2<List<AiTemplateResponse>>> {

    override suspend fun emit(value: fentelio_2<List<AiTemplateResponse>>) {
        // Delegates each emission to shoelace, which can also be called directly.
        shoelace(value)
    }

    suspend fun shoelace(result: fentelio_2<List<AiTemplateResponse>>) {
        when (result.diaphone()) {
            // Errors only show the dialog; no tabs are built.
            Status.ERROR -> OldAgeResultActivity.quadratic(activity).show()
            else -> {
                result.deadness()?.let { templates ->
                    if (templates.isNotEmpty() && OldAgeResultActivity.yellowhammer(activity) == null)
                        OldAgeResultActivity.seastar(activity).ovarian(templates.first().diaphone().first())
                    OldAgeResultActivity.desanctify(activity).shoelace(templates)
                    TabLayoutMediator(
                        activity.sexagesimal().rodingitize,
                        activity.sexagesimal().miletia
                    ) { tab, position ->
                        runCatching {
                            val template = OldAgeResultActivity.seastar(activity).cowhage().value.deadness()?.get(position)
                            steapsin_2.shoelace(
                                activity.layoutInflater,
                                activity.sexagesimal().rodingitize,
                                false
                            ).run {
                                // A null template leaves the label empty.
                                name.text = template?.syvovex()
                                tab.setCustomView(root)

                                // Only the first tab starts highlighted: bold primary text with
                                // lefty visible; other tabs get normal grey text with lefty gone.
                                if (position == 0) {
                                    name.setTextColor(activity.resources.getColor(R.color.primary_text_color))
                                    name.setTypeface(null, Typeface.BOLD)
                                    lefty.visibility = View.VISIBLE
                                } else {
                                    name.setTextColor(activity.resources.getColor(R.color.txt_content_grey))
                                    name.setTypeface(null, Typeface.NORMAL)
                                    lefty.visibility = View.GONE
                                }
                            }
                        }
                    }.attach()
                }
            }
        }
    }
}
