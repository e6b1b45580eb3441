/*
 * Shows art styles as swipeable pages with a matching strip of custom tabs, plus a button to the
 * purchase screen that only non-VIP users see. Callers open it through start(), which stores the
 * page to open in the "index" extra. initUI wires the pager, tabs and buttons, while initData
 * collects styles from the view model whenever the screen is started, passes each list to the
 * pager adapter, jumps to the requested page and restyles the tabs, then asks for a fetch. Tab
 * highlighting is updated on every page change and again after every style update.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.editor.ad.report.FirebaseReporter as EventTracker
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtPagerAdapter as AiArtStylePagerAdapter
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.AiArtListViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.applyToolBarSpace
import databinding.ActivityTemplateListBinding as ActivityAiArtTemplateListBinding
import databinding.TabPhotoBinding as ItemAiArtTabBinding
import kotlinx.coroutines.launch

class AiArtTemplateListActivity : BaseViewBindingActivity<ActivityAiArtTemplateListBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent(this, "ad_scenes_enter_art_list", null)
    }

    companion object {
        /**
         * The index defaults to 0 and is read back under the same "index" key by the lazy index
         * field.
         */
        fun start(context: Context, index: Int = 0) {
            context.startActivity(Intent(context, AiArtTemplateListActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }

    private val pagerAdapter by lazy { AiArtStylePagerAdapter(this) }
    /**
     * Read only once, on first use, which happens when the first list of styles arrives.
     */
    private val index by lazy { intent.getIntExtra("index", 0) }
    private val viewModel: AiArtListViewModel by viewModels()
    override fun getViewBinding(): ActivityAiArtTemplateListBinding {
        return ActivityAiArtTemplateListBinding.inflate(layoutInflater)
    }

    override fun initUI() {
        binding.categoryName.text = "Art style"
        applyToolBarSpace(binding.toolBarSpace, true)
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // With saving disabled, the pager does not restore its own page after recreation, so the
        // page always comes from the launch index in initData.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = pagerAdapter

        // Update tab styles when a page is selected to highlight the selected tab
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyles(position)
            }
        })

        // One tab is created per adapter item. runCatching swallows any failure, for example a
        // position missing from styles, and leaves that tab without a custom view, which
        // updateTabStyles then skips.
        TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
            runCatching {
                val item = pagerAdapter.styles[position]
                val tabBinding = ItemAiArtTabBinding.inflate(layoutInflater, binding.tabBar, false)
                tabBinding.name.text = item.tagName
                tab.customView = tabBinding.root
                
                // Initial state - first tab selected
                if (position == 0) {
                    tabBinding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                    tabBinding.name.setTypeface(null, Typeface.BOLD)
                    tabBinding.indicator.visibility = View.VISIBLE
                } else {
                    tabBinding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                    tabBinding.name.setTypeface(null, Typeface.NORMAL)
                    tabBinding.indicator.visibility = View.GONE
                }
            }
        }.attach()

        // The Pro button is hidden while the VIP flag is true.
        VipInfoManager.isVipLiveData().observe(this) {
            binding.btnPro.isVisible = !it
        }

        binding.btnPro.setOnClickListener {
            PurchaseActivity.start(this, "template_list")
        }
    }

    /**
     * This rebinds each tab's existing custom view with bind() rather than keeping the bindings.
     * For example, with 4 tabs and selectedPosition 2, only tab 2 gets bold primary text and a
     * visible indicator, and the other three turn grey, normal and indicator-free.
     */
    fun updateTabStyles(selectedPosition: Int) {
        for (i in 0 until binding.tabBar.tabCount) {
            val tab = binding.tabBar.getTabAt(i)
            val customView = tab?.customView ?: continue
            val tabBinding = ItemAiArtTabBinding.bind(customView)
            
            if (i == selectedPosition) {
                tabBinding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                tabBinding.name.setTypeface(null, Typeface.BOLD)
                tabBinding.indicator.visibility = View.VISIBLE
            } else {
                tabBinding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                tabBinding.name.setTypeface(null, Typeface.NORMAL)
                tabBinding.indicator.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emissions whose data is null are ignored. Each non-null list resets the page to
                // the launch index. ViewPager2 clamps that index, so index 5 with 3 styles lands
                // on item 2, which is why the tabs are styled from currentItem rather than from
                // index.
                viewModel.observeStyles().collect { resource ->
                    resource.data?.let {
                        pagerAdapter.updateStyles(it)
                        binding.viewPager.setCurrentItem(index)
                        updateTabStyles(binding.viewPager.currentItem)
                    }
                }
            }
        }
        // The collector is launched first, and the fetch only starts loading.
        viewModel.fetchAiArtTemplate()
    }
}
