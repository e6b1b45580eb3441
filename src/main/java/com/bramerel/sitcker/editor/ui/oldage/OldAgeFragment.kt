/*
 * Shows the old-age feature's landing screen: a Lottie preview plus buttons that either open the
 * gallery picker in old-age mode or open the purchase screen. initListener loads the animation
 * assets and wires three entry points (preview, age icon, create button). Each of them reports the
 * AgeChange entrance before launching the gallery. It also follows VIP state to toggle the upgrade
 * button.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingFragment
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as ReportHelper

import databinding.OldAgeBinding

class OldAgeFragment : BaseViewBindingFragment<OldAgeBinding>() {

    companion object {
        fun newInstance() : OldAgeFragment {
            return OldAgeFragment()
        }
    }

    override fun initListener() {
        // The image folder is set before the animation so that the animation's image references
        // resolve from it.
        binding.preImage.setImageAssetsFolder("lottie/oldage/images")
        binding.preImage.setAnimation("lottie/oldage/gem_img_old_home_lottie.json")
        binding.btnPro.setOnClickListener {
            // "oldage_top" tells the purchase screen which entry point opened it.
            PurchaseActivity.start(requireActivity(),"oldage_top")
        }
        binding.preImage.setOnClickListener {
            ReportHelper.reportEntrance(Entrance.AgeChange)
            // activity is null once the fragment is detached, so the launch is skipped then.
            activity?.let {
                GalleryActivity.startWithTemplate(it, null, Source.OLD_AGE)
            }
        }
        binding.ivAge.setOnClickListener {
            ReportHelper.reportEntrance(Entrance.AgeChange)
            activity?.let {
                GalleryActivity.startWithTemplate(it, null, Source.OLD_AGE)
            }
        }
        binding.btnCreate.setOnClickListener {
            ReportHelper.reportEntrance(Entrance.AgeChange)
            activity?.let {
                GalleryActivity.startWithTemplate(it, null, Source.OLD_AGE)
            }
        }

        // The upgrade button is only shown to users without VIP
        VipInfoManager.vipState().observe(this) {
            // A VIP value of true hides the upgrade button, and false shows it.
            binding.btnPro.isVisible = !it
        }
    }

    override fun setupToolbar() {
        binding.toolbarBackground.fitStatusBar(true);
    }

    override fun createBinding(container: ViewGroup?): OldAgeBinding {
        return OldAgeBinding.inflate(layoutInflater, container, false)
    }

    fun onPageShow() {
    }


}
