/*
 * Turns each background category state into updates for the background panel. Any loaded list goes
 * to the background adapter, the status sets the error and loading views, and the tab strip is
 * rebuilt. One collector lives for the whole collection, so its mediator field carries the last
 * TabLayoutMediator from one emission to the next. Tab labels come from the BackgroundType enum in
 * puzzle mode and from the view model's current category list otherwise.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import databinding.TabPhotoBinding as TabItemBinding

internal class BackgroundCategoryCollector(
    private val activity: TemplateEditorActivity,
    private val scope: CoroutineScope
) : FlowCollector<Resource<List<MaterialCategory>>> {
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: Resource<List<MaterialCategory>>) {
        value.data?.let { activity.backgroundAdapterOf.setCategories(it) }

        activity.binding.backgroundPanel.errorContainer.visibility =
            if (value.status == Status.ERROR) View.VISIBLE else View.GONE

        // Loading shows only for a first load outside puzzle mode. LOADING with null data and a
        // non-PUZZLE source gives VISIBLE. LOADING with earlier data, or any state in PUZZLE mode,
        // gives GONE.
        activity.binding.backgroundPanel.loadingContainer.visibility =
            if (value.status == Status.LOADING && value.data == null &&
                activity.sourceOf != Source.PUZZLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The old mediator is detached before a new one attaches, so only one mediator drives the
        // tab layout after each emission.
        mediator?.detach()
        mediator = TabLayoutMediator(
            activity.binding.backgroundPanel.tabLayout,
            activity.binding.backgroundPanel.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            runCatching {
                val tabItemBinding: TabItemBinding = TabItemBinding.inflate(
                    activity.layoutInflater,
                    activity.binding.backgroundPanel.tabLayout,
                    false
                )

                // In puzzle mode a tab is named by the enum constant at the same index. A pager
                // position past the enum's end throws, and runCatching leaves that tab without a
                // custom view.
                if (activity.sourceOf == Source.PUZZLE) {
                    val category: BackgroundType = BackgroundType.values()[position]
                    tabItemBinding.name.text = category.name

                } else {
                    val category: MaterialCategory =
                        activity.templateViewModelOf.backgroundCategory.value.data!![position]
                    tabItemBinding.name.text = category.name
                }

                tab.customView = tabItemBinding.root

                // Only the first tab starts highlighted, with the primary text color and a visible
                // indicator.
                if (position == 0) {
                    tabItemBinding.name.setTextColor(activity.resources.getColor(R.color.primary_text_color))
                    tabItemBinding.indicator.visibility = View.VISIBLE
                } else {
                    tabItemBinding.name.setTextColor(activity.resources.getColor(R.color.txt_content_grey))
                    tabItemBinding.indicator.visibility = View.GONE
                }
            }
        }.also { it.attach() }
    }
}
