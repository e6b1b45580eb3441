/*
 * Shows one category of AI templates as swipeable pages with a tab bar, taking the category and
 * starting page from the launching Intent. start packs both into extras, and the lazy fields read
 * them back; the pager adapter is built from that category. initData collects the view model's
 * template stream while the screen is at least STARTED, hands each non-null list to the adapter,
 * and jumps to the requested page. Tab styling is set when TabLayoutMediator builds each tab and
 * is redone by updateTabStyles on every page change. The Pro button is visible only while the VIP
 * state is false.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.editor.ad.report.FirebaseReporter as EventReporter
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.AiTemplatePagerAdapter as TemplatePagerAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.ai_photo.viewmodel.AiTemplateViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBarHeight
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import databinding.ActivityTemplateListBinding as AiTemplateListBinding
import databinding.TabPhotoBinding as TabItemBinding

class AiTemplateListActivity : BaseViewBindingActivity<AiTemplateListBinding>() {
    /**
     * Null when the extra is missing or is not an AiTemplateCategory; then the title reads
     * "Template" and no fetch is started.
     */
    private val category: AiTemplateCategory? by lazy {
        intent.getSerializableExtra(EXTRA_CATEGORY) as? AiTemplateCategory
    }

    /**
     * Defaults to 0 and is not range-checked here; it is only used as the page to jump to after
     * data arrives.
     */
    private val index: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX, 0)
    }

    /**
     * Lazy so the Intent is read on first use; initData fills it and bindTab reads its responses,
     * so both work on the same instance.
     */
    private val viewPagerAdapter by lazy {
        TemplatePagerAdapter(this, category)
    }

    private val viewModel: AiTemplateViewModel by viewModels()

    override fun inflateBinding(): AiTemplateListBinding {
        return AiTemplateListBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // The when is used as an expression over the enum plus null, so adding a category constant
        // stops compilation until a title is given here.
        binding.categoryName.text = when (category) {
            AiTemplateCategory.AiPhoto -> {
                "AI Photo"
            }

            AiTemplateCategory.AiHair -> {
                "Hair color"
            }

            AiTemplateCategory.AiBaby -> {
                "Future baby"
            }

            AiTemplateCategory.AiAge -> {
                "Age changes"
            }

            null -> {
                "Template"
            }
        }
        binding.toolBarSpace.fitStatusBarHeight(true)
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.viewPager.apply {
            // The pager does not save or restore its own state, so after recreation the page comes
            // from the index extra once templates arrive again.
            isSaveEnabled = false
            adapter = viewPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabStyles(position)
                }
            })
        }
        // attach runs after the adapter is set; the mediator calls bindTab once per page and
        // rebuilds the tabs when the adapter's data changes.
        TabLayoutMediator(binding.tabBar, binding.viewPager, ::bindTab).attach()

        // The observer is bound to this activity's lifecycle, so it stops on destroy.
        VipInfoManager.vipState().observe(this) { vip ->
            if (!vip) {
                binding.btnPro.visibility = View.VISIBLE
            } else {
                binding.btnPro.visibility = View.GONE
            }
        }
        binding.btnPro.setOnClickListener { PurchaseActivity.start(this, "template_list")  }
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        // Any failure, such as a position past the responses list, is swallowed; that tab then
        // keeps no custom view, and updateTabStyles skips it.
        runCatching {
            val templates = viewPagerAdapter.responses
            val response = templates[position]
            val tabBinding = TabItemBinding.inflate(layoutInflater, binding.tabBar, false)

            tabBinding.name.text = response.tagName
            tab.customView = tabBinding.root
            // Tabs are built with the pager's current page styled as selected; updateTabStyles
            // restyles them when another page is selected.
            if (position == binding.viewPager.currentItem) {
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

    // Highlights the selected tab and dims the others.
    fun updateTabStyles(position: Int) {
        for (i in 0 until binding.tabBar.tabCount) {
            val tab = binding.tabBar.getTabAt(i) ?: continue
            val customView = tab.customView ?: continue
            // This local binding shadows the activity's binding inside the loop.
            val binding = TabItemBinding.bind(customView)
            if (position == i) {
                binding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                binding.name.setTypeface(null, Typeface.BOLD)
                binding.indicator.visibility = View.VISIBLE
            } else {
                binding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                binding.name.setTypeface(null, Typeface.NORMAL)
                binding.indicator.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeTemplates().collect {
                    val data = it.data
                    if (data != null) {
                        // A list with exactly one group hides the tab bar. Any other size,
                        // including an empty list, shows it.
                        if (data.size == 1) {
                            binding.tabBar.visibility = View.GONE
                        } else {
                            binding.tabBar.visibility = View.VISIBLE
                        }
                        viewPagerAdapter.setResponses(data)
                        // Runs on every emission, so each new list moves the pager back to the
                        // requested index.
                        binding.viewPager.setCurrentItem(index)
                    }
                }
            }
        }
        // Called after the collector is launched; without a category nothing is fetched and the
        // pager stays empty.
        category?.let { viewModel.fetchTemplate(it) }
    }

    companion object {
        private const val EXTRA_CATEGORY =  "category"
        private const val EXTRA_INDEX =     "index"

        fun start(context: Context, category: AiTemplateCategory, index: Int = 0) {
            val intent = Intent(context, AiTemplateListActivity::class.java)
            // The category goes in as a Serializable, matching the getSerializableExtra read
            // above.
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_INDEX, index)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked on every onCreate, so recreating the activity logs the event again.
        if (category == AiTemplateCategory.AiPhoto) {
            EventReporter.logEvent(this, "ad_scenes_enter_aiphoto_list", null)
        }
    }
}
