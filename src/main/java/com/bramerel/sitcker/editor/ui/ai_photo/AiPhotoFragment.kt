/*
 * Hosts a three-page ViewPager2 (the "ai_photo" list, the "ai_style" list and the template page)
 * under a TabLayout with custom tab views. The selected page is kept in sync with MainViewModel in
 * both directions: selecting a page restyles the tabs and calls setSelectedTab, and collecting
 * selectedTab moves the pager to match. A Pro button is shown only while VipInfoManager's live
 * data is false, and tapping it opens the purchase screen. initView must attach the tab mediator
 * before registering the page callback, because the callback styles the custom tab views the
 * mediator creates.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.TemplateFragment
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.common.FragmentListAdapter
import com.bramerel.sticker.editor.base.ext.fitStatusBarPadding
import com.bramerel.sticker.editor.base.ext.isFastClick
import kotlinx.coroutines.launch
import databinding.FragmentAiPhotoBinding
import databinding.ItemAiPhotoTabBinding as ItemTabBinding

class AiPhotoFragment : BaseViewBindingFragment<FragmentAiPhotoBinding>() {

    companion object {
        fun newInstance(): AiPhotoFragment {
            return AiPhotoFragment()
        }
    }

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built once per fragment instance, and its order must match the titles list in
     * setupViewPager, since the same position indexes both.
     */
    private val fragments by lazy {
        listOf(
            AIPhotoDetailsListFragment.newInstance("ai_photo"),
            AIPhotoDetailsListFragment.newInstance("ai_style"),
            TemplateFragment.newInstance(),
        )
    }

    /**
     * Highlights the tab at the selected position (bold, dark colour), resets every other tab to
     * normal, then reports the position to the shared view model.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            (0 until binding.tabLayout.tabCount).forEach { index ->
                val view = binding.tabLayout.getTabAt(index)?.customView ?: return@forEach
                val tabBinding = ItemTabBinding.bind(view)
                if (position == index) {
                    tabBinding.tabTitle.setTextColor(resources.getColor(R.color.color_0E052F))
                    tabBinding.tabTitle.setTypeface(null, Typeface.BOLD)
                } else {
                    tabBinding.tabTitle.setTextColor(resources.getColor(R.color.color_63697D))
                    tabBinding.tabTitle.setTypeface(null, Typeface.NORMAL)
                }
            }
            mainViewModel.setSelectedTab(position)
        }
    }

    private fun addTabView(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        // Any failure here is swallowed. For example, if titles has fewer entries than the pages,
        // titles[position] throws and that tab keeps its default view.
        kotlin.runCatching {
            val itemTabBinding = ItemTabBinding.inflate(layoutInflater, binding.tabLayout, false)
            itemTabBinding.tabTitle.text = titles[position]
            tab.customView = itemTabBinding.root
        }
    }

    private fun setupViewPager(binding: FragmentAiPhotoBinding) {
        val titles = listOf(
            "AI Photo",
            "AI Style",
            "Collage",
        )
        binding.viewPager.adapter = FragmentListAdapter(requireActivity(), fragments)
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager) { tab, position ->
            addTabView(titles, tab, position)
        }.attach()
    }

    private fun onProClick(view: View) {
        // Ignores rapid repeat taps so the purchase screen is not opened twice.
        if (view.isFastClick()) return
        PurchaseActivity.start(requireActivity(), "ai_photo_top")
    }

    override fun inflateBinding(container: ViewGroup?): FragmentAiPhotoBinding {
        return FragmentAiPhotoBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        VipInfoManager.vipLiveData.observe(this) {
            // true hides the button, so only non-VIP users see it.
            binding.btnPro.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    override fun initView() {
        binding.toolbarBackground.fitStatusBarPadding(fitTop = true)
        setupViewPager(binding)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun initListener() {
        binding.btnPro.setOnClickListener {
            onProClick(it)
        }

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts each time
            // it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.selectedTab.collect {
                    // Only values 0, 1 and 2 move the pager, and any other value is ignored. The
                    // pager is moved only when it is not already on the requested page.
                    if (it == 0) {
                        if (binding.viewPager.currentItem != 0) {
                            binding.viewPager.currentItem = 0
                        }
                    } else if (it == 1) {
                        if (binding.viewPager.currentItem != 1) {
                            binding.viewPager.currentItem = 1
                        }
                    } else if (it == 2) {
                        if (binding.viewPager.currentItem != 2) {
                            binding.viewPager.currentItem = 2
                        }
                    }
                }
            }
        }
    }
}
