/*
 * Turns Resource results that hold template lists into the tab bar. An ERROR result shows the
 * network dialog; any other result with data updates the adapter, may pick a default style, and
 * rebuilds the TabLayoutMediator that links tabBar to templateViewPager.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.graphics.Typeface
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import databinding.TabPhotoBinding

internal class InitTemplateTabsCollector(
    private val activity: OldAgeResultActivity,
    private val scope: CoroutineScope,
) :
    FlowCollector<Resource<List<AiTemplateResponse>>> {
    /**
     * Null until the first emission that carries data; after that it holds the attached mediator,
     * so the next rebuild can detach it.
     */
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: Resource<List<AiTemplateResponse>>) {
        // Delegates each emission to showTemplateTabs, which can also be called directly.
        showTemplateTabs(value)
    }

    suspend fun showTemplateTabs(result: Resource<List<AiTemplateResponse>>) {
        when (result.status) {
            // On ERROR the data is ignored, and the tabs keep what they last showed.
            Status.ERROR -> activity.networkDialog.show()
            else -> {
                // Null data leaves the adapter, style and tabs untouched, while an empty list is
                // still passed to updateItems and a mediator is still rebuilt.
                result.data?.let { templates ->
                    if (templates.isNotEmpty() && activity.template == null)
                        activity.viewModel.updateCurrentStyle(templates.first().inspirations.first())
                    activity.styleAdapter.updateItems(templates)
                    // Detaching first unbinds the old mediator from the tab bar and pager before
                    // the new one is attached.
                    mediator?.detach()
                    mediator = TabLayoutMediator(
                        activity.binding.tabBar,
                        activity.binding.templateViewPager
                    ) { tab, position ->
                        runCatching {
                            // Tab labels are read from viewModel.aiTemplates when each tab is
                            // built, not from the emitted list. runCatching discards any failure,
                            // so such a tab is left without its custom view.
                            val template = activity.viewModel.aiTemplates.value.data?.get(position)
                            TabPhotoBinding.inflate(
                                activity.layoutInflater,
                                activity.binding.tabBar,
                                false
                            ).run {
                                name.text = template?.tagName
                                tab.setCustomView(root)

                                // Only the first tab starts highlighted: bold primary text with
                                // indicator visible; other tabs get normal grey text with indicator gone.
                                if (position == 0) {
                                    name.setTextColor(activity.resources.getColor(R.color.primary_text_color))
                                    name.setTypeface(null, Typeface.BOLD)
                                    indicator.visibility = View.VISIBLE
                                } else {
                                    name.setTextColor(activity.resources.getColor(R.color.txt_content_grey))
                                    name.setTypeface(null, Typeface.NORMAL)
                                    indicator.visibility = View.GONE
                                }
                            }
                        }
                    }.also { it.attach() }
                }
            }
        }
    }
}
