/*
 * Turns each emission of template categories into tabs. The adapter receives the list, and a new
 * TabLayoutMediator links the tab layout to the template pager with a custom view for each tab.
 * The pager then moves to the tab that holds the selected result's template. The mediator field is
 * the only state kept between emissions.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.graphics.Typeface
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import databinding.TabPhotoBinding as ItemAiTabBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TemplateTabsCollector(
  private val activity: AiPhotoResultActivity,
  private val scope: CoroutineScope,
) : FlowCollector<Resource<List<AiTemplateResponse>>> {

  private var mediator: TabLayoutMediator? = null

  /**
   * Builds the custom view for tab i. Tab 0 is styled as selected (primary colour, bold, indicator
   * visible). Other tabs are grey and normal, with no indicator. runCatching swallows any failure,
   * such as an index past the list, and leaves the tab without a custom view.
   */
  private fun configureTab(
    scope: CoroutineScope,
    list: List<AiTemplateResponse>,
    activity: AiPhotoResultActivity,
    tab: TabLayout.Tab,
    i: Int,
  ) {
    runCatching {
      val response = list[i]
      // Inflated with the tab layout as parent for layout params, but not attached, because the
      // tab takes it as its custom view.
      val tabBinding =
        ItemAiTabBinding.inflate(
          activity.layoutInflater,
          activity.binding.tabLayout,
          false,
        )
      tabBinding.name.text = response.tagName
      tab.customView = tabBinding.root

      if (i == 0) {
        tabBinding.name.setTextColor(
          activity.resources.getColor(R.color.primary_text_color),
        )
        tabBinding.name.setTypeface(
          null,
          Typeface.BOLD,
        )
        tabBinding.indicator.visibility = View.VISIBLE
      } else {
        tabBinding.name.setTextColor(
          activity.resources.getColor(R.color.txt_content_grey),
        )
        tabBinding.name.setTypeface(
          null,
          Typeface.NORMAL,
        )
        tabBinding.indicator.visibility = View.GONE
      }
    }
  }

  override suspend fun emit(resource: Resource<List<AiTemplateResponse>>) {
    // An emission with null data changes neither the adapter nor the tabs.
    val list = resource.data ?: return
    templateAdapterOf(activity).setTemplates(list)

    // A new mediator is attached on every emission that has data; the previous one is detached first.
    mediator?.detach()
    mediator = TabLayoutMediator(
      activity.binding.tabLayout,
      activity.binding.templateViewPager,
      { tab, i -> configureTab(scope, list, activity, tab, i) },
    ).also { it.attach() }

    val selectedArt = artViewModelOf(activity).current.value ?: return
    val templates =
      templateViewModelOf(activity).observePhotos().value.let { listResource -> listResource.data }
    // Find the tab whose templates contain the selected result's template.
    val tabIndex =
      templates?.indexOfFirst { template ->
        template.templates.map { templateResult -> templateResult.templateId }.contains(
          selectedArt.templateId,
        )
      }
    // Example: if the selected template id sits in the third category, tabIndex is 2 and the pager
    // moves to page 2. A null result (no data) or -1 (no match) leaves the pager where it is.
    when (tabIndex) {
      null, -1 -> return
      else -> {
        activity.binding.templateViewPager.setCurrentItem(tabIndex)
        artViewModelOf(activity).updateCurrentPicture(selectedArt.templateId)
      }
    }
  }
}
