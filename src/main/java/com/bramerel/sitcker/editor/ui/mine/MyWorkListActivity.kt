/*
 * Lists the user's saved works grouped by kind, with a tab row kept in sync with a ViewPager2.
 * initView wires both adapters and their callbacks, and initData loads the view model and feeds
 * each list it emits to both adapters. A tap on a file opens its preview. The create action
 * instead returns RESULT_OK with a "goCreate" extra and closes this screen.
 */
package com.bramerel.sitcker.editor.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.ui.mine.adapter.MyWorkKindTabAdapter
import com.bramerel.sitcker.editor.ui.mine.adapter.MyWorkKindViewPageAdapter
import com.bramerel.sitcker.editor.ui.mine.viewmodel.MineViwModel
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBarHeight
import kotlinx.coroutines.launch
import welvaren.ActivityMyWorkListBinding
import telmelia.SpaceItemDecoration

class MyWorkListActivity : BaseViewBindingActivity<ActivityMyWorkListBinding>() {
    private val viewModel by lazy { MineViwModel.create() }

    private val tabsAdapter by lazy { MyWorkKindTabAdapter() }
    private val viewPagerAdapter by lazy { MyWorkKindViewPageAdapter() }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MyWorkListActivity::class.java)
        }
    }
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }
    override fun initView() {
        binding.toolBarSpace.fitStatusBarHeight(true)
        binding.ivBack.setOnClickListener(::onBackClick)
        // The spacing is 30 dp in pixels from the system density, rounded: at density 2.0 that is
        // 30*2+0.5 = 60.5, truncated to 60.
        binding.rvTabs.addItemDecoration(SpaceItemDecoration((30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0 ))
        binding.rvTabs.adapter = tabsAdapter
        // Tab taps move the pager, and the page callback then calls selectTab, so swipes and taps
        // both end with the same tab selected.
        tabsAdapter.setOnTabSelected { x ->
            binding.viewPager.currentItem = x
        }
        viewPagerAdapter.setOnCreateClickListener {
            // Tells the caller to open the editor
            val intent = Intent()
            intent.putExtra("goCreate", true)
            setResult(Activity.RESULT_OK, intent)
            finish();
        }
        viewPagerAdapter.setOnFileClickListener { file ->
            MyWorkPreViewActivity.start(this@MyWorkListActivity, file)
        }
        // Stops ViewPager2 from saving and restoring its own state with the activity.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = viewPagerAdapter

        // Reads the list size once, when initView runs; later emissions do not change this limit.
        binding.viewPager.offscreenPageLimit = viewModel.dataList.value.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabsAdapter.selectTab(position)
            }
        })
    }
    override fun initData() {
        viewModel.loadData()
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // both adapters get the current list again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataList.collect {
                    tabsAdapter.submitList(it)
                    viewPagerAdapter.submitList(it)
                }
            }
        }
    }

    override fun inflateBinding(): ActivityMyWorkListBinding {
        return ActivityMyWorkListBinding.inflate(layoutInflater)
    }
}
