/*
 * Shows a waiting screen with a lottie view and a progress bar animated from 0 to 100 over five
 * seconds, then shows an interstitial ad and finishes. VIP users go straight to showAdAndFinish.
 * Other users start pollRunnable on the main handler to check for a ready ad once a second. A
 * lifecycle observer restarts polling on resume and cancels it on pause and destroy. Polling ends
 * when an ad is ready or after MAX_TICKS checks.
 */
package com.bramerel.sitcker.editor.ui.hot

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bramerel.editor.util.MainHandler
import com.bramerel.handler.handler.InterstitialAdLoader as AdHelper
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import databinding.ActivityHotAppBinding

class HotAppActivity : BaseViewBindingActivity<ActivityHotAppBinding>() {

    /**
     * Counts checks across all resume and pause cycles. startPolling never resets it, so three
     * checks before a pause leave two after resume.
     */
    private var counter = 0

    // Checks once a second whether the ad is ready, giving up after MAX_TICKS checks
    private val pollRunnable = object : Runnable {
        override fun run() {
            counter++
            if (AdHelper.isAnyAdReady(BaseApplication.appContext)) {
                MainHandler.getHandler().removeCallbacks(this)
                showAdAndFinish()
            } else if (counter < MAX_TICKS) {
                MainHandler.getHandler().postDelayed(this, 1000L)
            } else {
                MainHandler.getHandler().removeCallbacks(this)
                showAdAndFinish()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HotAppActivity::class.java))
        }

        private const val ANIMATION_DURATION_MS = 5000L

        private const val MAX_TICKS = 5
    }

    override fun inflateBinding(): ActivityHotAppBinding {
        return ActivityHotAppBinding.inflate(layoutInflater)
    }

    override fun onReady() {
    }

    override fun setupViews() {
        binding.lottie.imageAssetsFolder = "lottie/logo/images"
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).run {
            this.duration = ANIMATION_DURATION_MS
            this.start()
        }

        startOrSkip()
    }

    /**
     * super is not called, so the back press has no effect.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    private fun cancelPolling() {
        MainHandler.getHandler().removeCallbacks(pollRunnable)
    }

    private fun startOrSkip() {
        if (VipInfoManager.isVip()) {
            showAdAndFinish()
            return
        }
        // The observer's onResume also calls startPolling soon after the call below. That is
        // harmless because startPolling clears any pending run first.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                startPolling()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                cancelPolling()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                cancelPolling()
            }
        })
        startPolling()
    }

    private fun showAdAndFinish() {
        binding.lottie.pauseAnimation()
        // Also reached on the VIP path and on timeout, whether or not an ad is ready.
        AdHelper.showAd(this@HotAppActivity, "ad_scenes_hot_start_app", null)
        finish()
    }

    private fun startPolling() {
        // Removing first keeps at most one pending run when startPolling is called twice in a row,
        // as from setupViews and then onResume.
        MainHandler.getHandler().removeCallbacks(pollRunnable)
        MainHandler.getHandler().postDelayed(pollRunnable, 1000L)
    }
}
