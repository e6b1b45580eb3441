/*
 * Renders each apparel category resource in three steps: any data goes to the category pager
 * adapter, the status toggles the error and loading containers, and the tab mediator linking the
 * tab layout to the view pager is rebuilt. The previous mediator is detached first, so one
 * mediator drives the tabs at a time. Tab labels come from the view model's current category
 * value, not from the emitted one.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.view.View

import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import databinding.TabPhotoBinding as ItemMaterialTabBinding
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the material categories, shows the error and loading states of the apparel panel
 * and binds one custom tab per category.
 */
internal class TabCategoryCollector(
    private val activity: TemplateEditorActivity,
    private val scope: CoroutineScope
): FlowCollector<Resource<List<MaterialCategory>>> {
    /**
     * Holds the mediator attached by the last emission so that the next emission can detach it.
     */
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: Resource<List<MaterialCategory>>) {
        value.data?.let {
            activity.categoryPagerAdapter.setCategories(it)
        }

        activity.binding.apparelPanel.errorContainer.visibility =
            if (value.status == Status.ERROR) View.VISIBLE else View.GONE

        // The loading container shows only while loading with no data yet, so data already shown
        // stays visible during a refresh.
        activity.binding.apparelPanel.loadingContainer.visibility =
            if (value.status == Status.LOADING && value.data == null) View.VISIBLE else View.GONE

        mediator?.detach()
        mediator = TabLayoutMediator(
            activity.binding.apparelPanel.tabLayout,
            activity.binding.apparelPanel.viewPager
        ) { tab, i ->
            try {
                // A null list or an out-of-range index throws here, and the catch leaves that tab
                // without a custom view.
                val data = activity.viewModel.apparelCategory.value.data!![i]
                val tabItem = ItemMaterialTabBinding.inflate(activity.layoutInflater,
                    activity.binding.apparelPanel.tabLayout, false)

                tabItem.name.text = data.name

                tab.customView = tabItem.root
                // The first tab starts out highlighted
                if (i == 0) {
                    tabItem.name.setTextColor(activity.resources.getColor(R.color.primary_text_color))
                    tabItem.indicator.visibility = View.VISIBLE
                } else {
                    tabItem.name.setTextColor(activity.resources.getColor(R.color.txt_content_grey))
                    tabItem.indicator.visibility = View.GONE
                }
            } catch (_: Throwable) {
            }
        }.also { it.attach() }
    }

}
