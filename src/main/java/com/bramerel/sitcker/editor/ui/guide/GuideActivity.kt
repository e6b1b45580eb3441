/*
 * Runs an onboarding pager in which the selected page index sets the title, the description and
 * which of three indicators is highlighted, through pageChangeCallback. The skip and next buttons
 * share one click handler: before the last page it moves the pager forward by one; on the last
 * page it stores false under the guide key, opens the main screen for VIP users or the purchase
 * screen otherwise, and finishes. The callback is registered in setupViews and unregistered in
 * onDestroy. A show event is reported once in onCreate.
 */
package com.bramerel.sitcker.editor.ui.guide

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.setVisible
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper
import databinding.ActivityGuideBinding
import adapter.GuidePagerAdapter

/** The layout's pager (id viewPager). */
private val ActivityGuideBinding.pager get() = viewPager

class GuideActivity : BaseViewBindingActivity<ActivityGuideBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    /**
     * Created on first use. Its itemCount is also how onPrimaryClick finds the last page.
     */
    private val pagerAdapter by lazy { GuidePagerAdapter() }

    // Updates the title, description and page indicators for the selected page
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only positions 0 and 1 have their own branch. Every higher position uses the else
            // branch, so a page at index 3 would show the third title and highlight indicator3.
            when (position) {
                0 -> {
                    binding.title.text = getString(R.string.guide_title1)
                    binding.desc.text = getString(R.string.guide_desc1)
                    // The selected page's indicator is tinted cutout_paint_color and the other two
                    // get color_000000_alpha10.
                    binding.indicator1.backgroundTintList = ColorStateList.valueOf(getColor(R.color.cutout_paint_color))
                    binding.indicator2.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                    binding.indicator3.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                }
                1 -> {
                    binding.title.text = getString(R.string.guide_title2)
                    binding.desc.text = getString(R.string.guide_desc2)
                    binding.indicator1.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                    binding.indicator2.backgroundTintList = ColorStateList.valueOf(getColor(R.color.cutout_paint_color))
                    binding.indicator3.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                }
                else -> {
                    binding.title.text = getString(R.string.guide_title3)
                    binding.desc.text = getString(R.string.guide_desc3)
                    binding.indicator1.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                    binding.indicator2.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_000000_alpha10))
                    binding.indicator3.backgroundTintList = ColorStateList.valueOf(getColor(R.color.cutout_paint_color))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportHelper.reportGuideShow()
    }

    override fun inflateBinding() = ActivityGuideBinding.inflate(layoutInflater)


    override fun onReady() {
    }

    override fun onDestroy() {
        // The callback is an inner object that calls into this activity's binding, so it is
        // removed before super.onDestroy so the pager stops calling it.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun setupViews() {
        // Skip is made visible here because it is wired to the same handler as next.
        binding.skip.setVisible(true)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Sharing one listener means skip does not jump to the end. Like next, it advances one
        // page until the last page is reached.
        val listener = View.OnClickListener { onPrimaryClick() }
        binding.skip.setOnClickListener(listener)
        binding.next.setOnClickListener(listener)
    }

    // On the last page the guide is marked as seen and the next screen opens; otherwise it pages forward
    private fun onPrimaryClick() {
        // For example, with itemCount 3 only currentItem 2 takes the exit branch; 0 and 1 page
        // forward.
        if (binding.pager.currentItem == (pagerAdapter.itemCount - 1)) {
            // The false value is stored before the next screen is chosen, so it is written on both
            // the VIP and the purchase path.
            CacheStorage.put("sp_key_show_guide", false)
            if (VipInfoManager.isVip()) {
                MainActivity.start(this)
            } else {
                PurchaseActivity.start(this, "cold_start")
            }
            // Closes the guide after the next activity has been started.
            finish()
        } else {
            // Setting currentItem makes ViewPager2 select the new page, which runs onPageSelected
            // to update the text and indicators.
            binding.pager.currentItem += 1
        }
    }

}
