/*
 * Shows the user's saved works as a horizontal tab strip paired with a ViewPager2, with a premium
 * card above them. The tab strip and the pager take the same list from the fragment's view model,
 * so tab i and page i stand for the same entry. A tab click moves the pager, and a page change
 * moves the tab highlight back. VIP state, observed on the view's lifecycle, switches the card
 * between subscriber text and a purchase entry point.
 */
package com.bramerel.sitcker.editor.ui.mine

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.mine.adapter.MyWorkKindViewPageAdapter
import com.bramerel.sitcker.editor.ui.mine.adapter.SingleChoiceAdapter as TabsAdapter
import com.bramerel.sitcker.editor.ui.mine.viewmodel.MineViwModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.ext.setDarkMode
import kotlinx.coroutines.launch
import telmelia.SpaceItemDecoration
import databinding.FragmentMineHomeBinding

class MineHomeFragment : BaseViewBindingFragment<FragmentMineHomeBinding>() {
    private val mineViewModel by viewModels<MineViwModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    override fun initData() = Unit
    private val tabsAdapter: TabsAdapter by lazy {
        TabsAdapter()
    }
    private val viewPagerAdapter: MyWorkKindViewPageAdapter by lazy {
        MyWorkKindViewPageAdapter()
    }

    override fun inflateBinding(container: ViewGroup?) =
        FragmentMineHomeBinding.inflate(layoutInflater, container, false)

    override fun initUI() {

        binding.toolbarBackground.setDarkMode(true)

        binding.goSetting.setOnClickListener {
            openSettings(it)
        }
        // 30dp converted to pixels
        val itemDec = SpaceItemDecoration((30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        // With a density of 2.75, 30 * 2.75 + 0.5 = 83.0, so the decoration gets 83 and 0; the
        // added 0.5 rounds to the nearest pixel before toInt truncates.
        binding.tabs.addItemDecoration(itemDec)
        binding.tabs.adapter = tabsAdapter
        // The listener gets a tab position and uses it directly as the pager index, which holds
        // only while both adapters keep the same list.
        tabsAdapter.setOnSelectedListener {
            binding.viewPager.currentItem = it

        }
        viewPagerAdapter.apply {
            // Selecting tab 0 goes through the activity-scoped MainViewModel, so the host screen
            // reacts to it, not this fragment.
            setOnEmptyClickListener {
                mainViewModel.selectTab(0)

            }
            setOnItemClickListener {
                activity?.let { a->
                    MyWorkPreViewActivity.start(a,it)
                }
            }
        }
        // The pager does not save or restore its own state, so after the view is recreated it
        // starts again at page 0.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes update the tab highlight here, and smoothScrollToPosition keeps the
                // selected tab on screen.
                tabsAdapter.setSelectedPosition(position)
                binding.tabs.smoothScrollToPosition(position)
            }
        })
        VipInfoManager.vipLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Only an expireTime of exactly -1 counts as lifetime; any other value shows the
                // weekly texts.
                val isLifetime = VipInfoManager.expireTime == -1L
                binding.flash.visibility = View.GONE
                binding.btnFreeTry.visibility = View.GONE
                binding.tvPremiumTitile.text =getString(if (isLifetime) R.string.lifetime_premium else R.string.week_premium)
                binding.tvPremiumContent.text =getString( if (isLifetime) R.string.lifetime_premium_content else R.string.week_premium_content)
                // The empty listener replaces the purchase listener set by the other branch, so a
                // tap on the card does nothing for VIP users.
                binding.proDev.setOnClickListener {

                }
            } else {
                binding.btnFreeTry.visibility = View.VISIBLE
                binding.tvPremiumTitile.text = getString(R.string.go_premium)
                binding.tvPremiumContent.text = getString(R.string.go_premium_content_unlock)
                binding.proDev.setOnClickListener {
                    activity?.let { act ->
                        PurchaseActivity.start(act, from = "mine_home_fragment")
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the preview or settings screens.
        mineViewModel.refresh()
    }

    private fun openSettings(view: View) {
        activity?.let {
            SettingListAcitvity.start(it)
        }


    }

    override fun initListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED and stops when it falls
                // below that state.
                mineViewModel.workListFlow.collect {
                    tabsAdapter.submitList(it)
                    viewPagerAdapter.submitList(it)

                }
            }
        }
    }

    companion object {
        fun newInstance(): MineHomeFragment {
            return MineHomeFragment()
        }
    }

}
