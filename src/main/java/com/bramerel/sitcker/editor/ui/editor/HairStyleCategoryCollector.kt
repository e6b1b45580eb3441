/*
 * Applies each hair style category state to the hair style panel. Any loaded list goes to the hair
 * style adapter, the status drives the error and loading views, and the tabs are rebuilt. The
 * mediator field keeps the last TabLayoutMediator across emissions, so it can be detached before
 * its replacement is attached.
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

internal class HairStyleCategoryCollector(
    private val activity: TemplateEditorActivity,
    private val scope: CoroutineScope
) : FlowCollector<Resource<List<MaterialCategory>>> {
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: Resource<List<MaterialCategory>>) {
        value.data?.let { activity.hairStyleAdapterOf.setCategories(it) }

        activity.binding.hairStylePanel.errorContainer.visibility =
            if (value.status == Status.ERROR) View.VISIBLE else View.GONE

        // Loading shows only when nothing is loaded yet. LOADING with null data gives VISIBLE, and
        // LOADING with earlier data gives GONE.
        activity.binding.hairStylePanel.loadingContainer.visibility =
            if (value.status == Status.LOADING && value.data == null) View.VISIBLE else View.GONE

        mediator?.detach()
        mediator = TabLayoutMediator(
            activity.binding.hairStylePanel.tabLayout,
            activity.binding.hairStylePanel.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            runCatching {
                // The label is read from the flow's current value rather than from the emitted
                // one. A null list or an out-of-range position throws, and runCatching then leaves
                // that tab without a custom view.
                val category: MaterialCategory =
                    activity.templateViewModelOf.hairStyleCategory.value.data!![position]
                val tabItemBinding: TabItemBinding = TabItemBinding.inflate(
                    activity.layoutInflater,
                    activity.binding.hairStylePanel.tabLayout,
                    false
                )
                tabItemBinding.name.text = category.name
                tab.customView = tabItemBinding.root

                // Only the first tab starts highlighted, with the primary color and a visible
                // indicator. All others get grey text and a hidden indicator.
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
