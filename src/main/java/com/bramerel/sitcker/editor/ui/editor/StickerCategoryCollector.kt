/*
 * Reflects each sticker category state in the sticker panel. Loaded lists reach the sticker
 * adapter, the status drives the error and loading views, and the tab strip is rebuilt on every
 * emission. The mediator field carries the previous TabLayoutMediator between emissions, so it can
 * be detached first.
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

internal class StickerCategoryCollector(
    private val activity: TemplateEditorActivity,
    private val scope: CoroutineScope
) : FlowCollector<Resource<List<MaterialCategory>>> {
    private var mediator: TabLayoutMediator? = null

    override suspend fun emit(value: Resource<List<MaterialCategory>>) {
        // When data is null, setCategories is not called, so the adapter gets nothing new from
        // this emission.
        value.data?.let { activity.stickerAdapterOf.setCategories(it) }

        activity.binding.stickerPanel.errorContainer.visibility =
            if (value.status == Status.ERROR) View.VISIBLE else View.GONE // hien loi

        activity.binding.stickerPanel.loadingContainer.visibility =
            if (value.status == Status.LOADING && value.data == null) View.VISIBLE else View.GONE // hien loading

        // The old mediator is detached before a new one attaches, so only one mediator drives the
        // tab layout after each emission.
        mediator?.detach()
        mediator = TabLayoutMediator(
            activity.binding.stickerPanel.tabLayout,
            activity.binding.stickerPanel.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            runCatching {
                // The name comes from the flow's current list at this pager position. If that list
                // is null or shorter than the tab count, runCatching swallows the exception and
                // the tab gets no custom view.
                val template: MaterialCategory =
                    activity.templateViewModelOf.stickerCategory.value.data!![position]

                val tabItemBinding: TabItemBinding = TabItemBinding.inflate(
                    activity.layoutInflater,
                    activity.binding.stickerPanel.tabLayout,
                    false
                )

                tabItemBinding.name.text = template.name
                tab.customView = tabItemBinding.root

                // Position 0 starts with the primary color and a visible indicator. Every other
                // tab gets grey text and no indicator.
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
