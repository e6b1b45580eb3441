/*
 * Presents an intro screen for the old-age feature: a Lottie animation preview, three tap targets
 * that lead to the gallery, a Pro button and a close button. initUI wires every listener; the
 * three gallery targets share one lambda that reports the entrance and then opens GalleryActivity
 * with Source.OLD_AGE. Leaving by system back or by the close button runs onBackPressed, which
 * asks AdSceneHandler to show the quit-scene interstitial before the activity finishes.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.content.Context
import android.content.Intent
import android.view.View
import com.bramerel.handler.handler.InterstitialAdLoader as AdSceneHandler
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter as EntranceReporter
import databinding.OldAgeBinding as ActivityOldAgeBinding

class OldAgeActivity : BaseViewBindingActivity<ActivityOldAgeBinding>() {

    override fun createViewBinding(): ActivityOldAgeBinding {
        return ActivityOldAgeBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // The ad call comes before super, so it is made while the activity is still open; the
        // third argument is passed as null.
        AdSceneHandler.showInterstitial(this,"ad_scenes_quit_old_home",null)
        super.onBackPressed()
    }

    override fun initData() {

    }

    override fun initUI() {
        binding.toolbarBackground.fitStatusBar(true)
        binding.preImage.apply {
            // Sets the folder where the animation's image assets are loaded from, before the JSON
            // that uses them is given.
            setImageAssetsFolder("lottie/oldage/images")
            setAnimation("lottie/oldage/gem_img_old_home_lottie.json")
        }

        // Each tap reports Entrance.AgeChange first, then opens the gallery with the old-age
        // purchase key.
        val openGallery = {
            EntranceReporter.reportEntrance(Entrance.AgeChange)
            GalleryActivity.startWithTemplate(this, null, Source.OLD_AGE, "sp_key_purchase_ai_oldage")
        }
        binding.btnPro.setOnClickListener(this::openPurchase)
        binding.close.setOnClickListener(this::onBackClicked)
        binding.preImage.setOnClickListener { openGalleryFromAnimation(openGallery, it) }
        binding.btnCreate.setOnClickListener { openGalleryFromSelectButton(openGallery, it) }
        binding.updateBtn.setOnClickListener { openGalleryFromSelectContainer(openGallery, it) }
        // The "Pro" button is only shown to users without VIP
        VipInfoManager.vipLiveData.observe(this){
            binding.btnPro.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    private fun openGalleryFromAnimation(openGallery: () -> Unit, view: View) {
        openGallery()
    }

    private fun openGalleryFromSelectContainer(openGallery: () -> Unit, view: View) {
        openGallery()
    }

    private fun openGalleryFromSelectButton(openGallery: () -> Unit, view: View) {
        openGallery()
    }

    /**
     * Going through onBackPressed means the close button also triggers the quit interstitial.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun openPurchase(view: View){
        PurchaseActivity.start(this, "oldage_top")
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OldAgeActivity::class.java))
        }
    }
}
