/*
 * Shows template categories as swipeable pages under custom tabs, and opens on the category passed
 * in the launch intent. The view model fetches the categories. The observed list fills the pager
 * adapter, and the pager then jumps to the page whose id matches the intent's category. Tab
 * styling is set once when the mediator builds each tab and is redone by selectTab on every page
 * change. A pro button is shown only to non-VIP users, and an interstitial may be loaded on entry
 * when ads are enabled.
 */
package com.bramerel.sitcker.editor.ui.template

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.handler.handler.InterstitialAdLoader.loadWithMask as enterAdScene
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import databinding.ActivityTemplateListBinding
import databinding.TabPhotoBinding as ItemTemplateTabBinding
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.adapter.CategoryPagerAdapter as TemplatePagerAdapter
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.viewmodel.TemplateListViewModel
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBarHeight
import com.bramerel.sticker.editor.base.report.EventReporter

//模板列表页面
class TemplateListActivity : BaseViewBindingActivity<ActivityTemplateListBinding>() {

    /**
     * Null when the extra is missing or is not a TemplateCategory; then no tab starts highlighted
     * and the pager keeps its first page.
     */
    private val template by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? TemplateCategory
    }

    private val pagerAdapter by lazy {
        TemplatePagerAdapter(this)
    }

    private val viewModel: TemplateListViewModel by viewModels()

    companion object {
        // The extra key must stay equal to the one read by the template property, or the launched
        // screen opens without a preselected category.
        fun start(context: Context, template: TemplateCategory) {
            val intent = Intent(context, TemplateListActivity::class.java)
            intent.putExtra("template", template)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ActivityTemplateListBinding {
        return ActivityTemplateListBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        viewModel.fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AdShowManager.isAdsEnabled) {
            enterAdScene(this, "ad_scenes_enter_tpl_list", null)
        }
        EventReporter.reportTemplateListShow()
    }

    override fun initViews() {
        binding.toolBarSpace.fitStatusBarHeight(true)

        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Turning off state saving means the pager does not restore its own page on recreation;
        // the page comes again from matching the intent's category when the list arrives.
        binding.viewPager.setSaveEnabled(false)
        binding.viewPager.setAdapter(pagerAdapter)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })

        // Runs once per tab. runCatching absorbs a null category list or an out-of-range position,
        // which leaves that tab without a custom view. The first highlight follows the intent's
        // category, not the current page, until selectTab restyles the tabs.
        TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
            runCatching {
                val category = viewModel.getCategories().value!![position]
                val tabBinding = ItemTemplateTabBinding.inflate(layoutInflater, binding.tabBar, false)
                tabBinding.name.setText(category.name)
                tab.setCustomView(tabBinding.root)
                val selected = template?.id == category.id
                if (selected) {
                    tabBinding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                    tabBinding.name.setTypeface(null, Typeface.BOLD)
                    tabBinding.indicator.setVisibility(View.VISIBLE)
                } else {
                    tabBinding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                    tabBinding.name.setTypeface(null, Typeface.NORMAL)
                    tabBinding.indicator.setVisibility(View.GONE)
                }
            }
        }.attach()
        viewModel.getCategories().observe(this) { list ->
            // The pages are set first, as the pager ignores a page switch while it has no pages.
            pagerAdapter.setCategories(list)
            if (list.isNotEmpty()) {
                kotlin.runCatching {
                    // Keeps every page alive, for example 5 categories give a limit of 4.
                    binding.viewPager.setOffscreenPageLimit(list.size - 1)
                    val index = list.indexOfFirst {
                        template?.id == it.id
                    }
                    if (index != -1) {
                        // The tabs are styled directly as well, so the highlight does not depend
                        // on the page callback firing for this switch.
                        selectTab(index)
                        binding.viewPager.setCurrentItem(index, true)
                    }
                }
            }
        }
        VipInfoManager.vipLiveData
            .observe(this) {
                // A false VIP value shows the button, and a true value hides it.
                binding.btnPro.setVisibility(if (!it) View.VISIBLE
                else View.GONE)
            }
        binding.btnPro.setOnClickListener {
            PurchaseActivity.start(
                this@TemplateListActivity,
                "template_list"
            )
        }
    }

    /**
     * Restyles every tab so that only the tab at index is bold, uses the primary colour and shows
     * its indicator. Tabs with no custom view are skipped, and an index outside the tab range
     * leaves every tab unselected. The local binding shadows the activity's binding.
     */
    fun selectTab(index: Int) {
        for (position in 0 until binding.tabBar.tabCount) {
            val tab = binding.tabBar.getTabAt(position)?.customView ?: continue
            val binding = ItemTemplateTabBinding.bind(tab)
            if (index == position) {
                binding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                binding.name.setTypeface(null, Typeface.BOLD)
                binding.indicator.setVisibility(View.VISIBLE)
            } else {
                binding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                binding.name.setTypeface(null, Typeface.NORMAL)
                binding.indicator.setVisibility(View.GONE)
            }
        }
    }
}
