/*
 * Entry screen for the enhancer feature: it plays a Lottie guide animation and sends the image,
 * update and create buttons through one check that opens the gallery in enhancer mode or the
 * purchase screen. Two sources drive the pro badge, free badge and pro button: the view model's
 * enabledFlow, collected while the screen is started, and the VIP live data, which also writes the
 * view model's paid flag.
 */
package com.bramerel.sitcker.editor.ui.enhancer

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.handler.handler.InterstitialAdLoader as SceneReporter
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.enhancer.viewmodel.EnhancerViewModel
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import kotlinx.coroutines.launch
import databinding.ActivityEnhancerEntranceBinding

class EnhancerEntranceActivity :
    BaseViewBindingActivity<ActivityEnhancerEntranceBinding>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, EnhancerEntranceActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val viewModel: EnhancerViewModel by viewModels()

    override fun inflateBinding(): ActivityEnhancerEntranceBinding {
        return ActivityEnhancerEntranceBinding.inflate(layoutInflater)
    }

    override fun onReady() {}

    override fun initUI() {
        binding.toolBarSpace.fitStatusBar(true)
        // Tells Lottie which asset folder holds the images the animation JSON refers to.
        binding.preImage.setImageAssetsFolder("lottie/enhancer/images")
        binding.preImage.setAnimation("lottie/enhancer/gme_img_guide.json")
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.proDev.setOnClickListener {
            PurchaseActivity.start(this, "enhancer_entrance")
        }
        binding.preImage.setOnClickListener {
            openEditorOrPurchase()
        }
        binding.updateButton.setOnClickListener {
            openEditorOrPurchase()
        }
        binding.btnCreate.setOnClickListener {
            openEditorOrPurchase()
        }
        lifecycleScope.launch {
            // The collection restarts each time the activity reaches STARTED and is cancelled when
            // it stops, so views are not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.enabledFlow.collect {
                    // Example: enabled false and not VIP shows the pro badge and pro button,
                    // enabled true shows only the free badge, and VIP hides all three.
                    binding.icPro.isVisible = it.not() && VipInfoManager.isVip().not()
                    binding.icFree.isVisible = it && VipInfoManager.isVip().not()
                    binding.proDev.isVisible = it.not() && VipInfoManager.isVip().not()
                }
            }
        }

        // Reads enabledFlow.value so the views follow a VIP change without waiting for a new
        // emission; icPro is not touched here.
        VipInfoManager.vipLiveData().observe(this) { isVip ->
            viewModel.paid = isVip
            binding.proDev.isVisible = isVip.not() && (viewModel.enabledFlow
                .value.not())
            binding.icFree.isVisible = isVip.not() && viewModel.enabledFlow.value
        }
    }

    fun openEditorOrPurchase() {
        if (viewModel.isEnabled) {
            // The template argument is null here.
            GalleryActivity.startWithTemplate(this, null, Source.ENHANCER)
        } else {
            PurchaseActivity.start(this, "enhancer_entrance")
        }
    }

    override fun onBackPressed() {
        // The interstitial is requested before super closes the screen.
        SceneReporter.showInterstitial(this, "ad_scenes_quit_enhancer_home", null)
        super.onBackPressed()
    }
}
