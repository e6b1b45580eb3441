/*
 * Shows a Lottie logo and a progress bar that fills over 3.5 seconds, then opens one next screen
 * and closes itself. The stored guide flag is checked before VIP status, so users who have not
 * seen the guide get it, VIP users get the main screen, and everyone else gets the purchase
 * screen.
 */
package com.bramerel.sitcker.editor.ui.splash

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.bramerel.sitcker.editor.helper.StatusBarHelper
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.guide.GuideActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.report.EventReporter as AnalyticsReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.ActivitySplashBinding

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {

    override fun inflateBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        StatusBarHelper.setupStatusBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsReporter.reportSplash()
    }

    override fun initUI() {
        binding.apply {
            lottie.setImageAssetsFolder("lottie/logo/images")

            // 启动 progress 进度动画
            ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
                // Matches the 3500 ms delay below, so the bar reads 100 just as navigation fires.
                duration = 3500
                start()
            }
            // Tied to the activity's lifecycle, so if it is destroyed during the wait, no screen
            // is started.
            lifecycleScope.launch {
                // 延迟 3.5s 后跳转
                delay(3500)
                // The guide comes first until it has stored that it was seen.
                if (CacheStorage.getBoolean(StorageKeys.showGuideKey, true)) {
                    // A missing key reads as true, so a fresh install always starts here.
                    GuideActivity.start(this@SplashActivity)
                } else if (VipInfoManager.isVip()) {
                    MainActivity.start(this@SplashActivity)
                } else {
                    PurchaseActivity.start(this@SplashActivity, "cold_start")
                }
                // Removes the splash from the back stack, so going back from the next screen does
                // not return here.
                finish()
            }
        }
    }
    
    override fun onBackPressed() {
        // 禁止返回
    }
}
