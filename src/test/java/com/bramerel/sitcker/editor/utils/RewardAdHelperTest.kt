/*
 * Checks how reward ads report back when none can be shown and when one is dismissed early. The
 * first test puts the ad SDK in debug mode and calls RewardAdHelper twice. It expects the
 * not-available callback both times and never the reward callback. tearDown switches debug mode
 * off again for the next test. The second test seeds RewardAdManager with a ClosedEarlyAd and
 * shows it through AdManager.
 */
package com.bramerel.sitcker.editor.utils

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bramerel.editor.AdSdk
import com.bramerel.editor.ad.bean.AdCacheBean
import com.bramerel.editor.ad.manager.RewardAdManager
import com.bramerel.editor.cache.CacheManager
import com.bramerel.handler.handler.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A loaded rewarded ad that the user closes before earning the reward. */
private class ClosedEarlyAd : AdCacheBean<listener.AdShowListener, String>() {
    init {
        ad = "loaded"
    }

    /**
     * Reports shown and then dismissed straight away, with no reward callback in between, which is
     * the closed-early case.
     */
    override fun show(context: Context, logFlag: String?, listener: listener.AdShowListener?) {
        listener?.onAdShowed(logFlag, "test", "unit")
        listener?.onAdDismissed(logFlag, "test", "unit")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardAdHelperTest {

    @After
    fun tearDown() {
        AdSdk.setDebugMode(false)
    }

    @Test
    fun noFilledRewardAdMeansNotAvailableAndNoReward() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        CacheManager.init(app)
        // The built-in test ad config, as AdConfigInit's debug setting gives it.
        AdSdk.setDebugMode(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var notAvailable = 0
        val rewards = mutableListOf<Boolean>()

        // Both calls use the same scene, and each one must end in the not-available callback.
        RewardAdHelper.showRewardAd(activity, "ad_scenes_art_unlock_limit", { notAvailable++ }) { rewards.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        RewardAdHelper.showRewardAd(activity, "ad_scenes_art_unlock_limit", { notAvailable++ }) { rewards.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        // 2 means one not-available report per call.
        assertEquals(2, notAvailable)
        assertTrue(rewards.isEmpty())
        // No ad of any kind is left ready after the two attempts.
        assertFalse(AdManager.isAnyAdReady(app))
    }

    @Test
    fun rewardedAdClosedWithoutRewardReportsFalse() {
        val app = RuntimeEnvironment.getApplication()
        CacheManager.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Hands the fake to the reward manager as a finished load for the "common_reward_adb_h"
        // slot, so showing has an ad to use.
        RewardAdManager.getInstance().onAdLoaded(app, ClosedEarlyAd(), "common_reward_adb_h", 0)
        val results = mutableListOf<Boolean>()

        AdManager.showRewarded(activity, "ad_scenes_art_unlock_limit",
            { success, _, _, _ -> results.add(success) }, null)

        // results is checked without idling the looper, so the listener must have run inside
        // showRewarded. false because the ad was dismissed without a reward.
        assertEquals(listOf(false), results)
    }
}
