package com.bramerel.handler.handler

import android.app.Activity
import android.content.Context
import com.bramerel.editor.ad.bean.AdCacheBean
import com.bramerel.editor.ad.manager.AdCacheManager
import com.bramerel.editor.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A loaded interstitial that the tests hold ready in the cache; showing it only says "shown". */
private class ReadyAd : AdCacheBean<listener.AdShowListener, String>() {
    init {
        ad = "loaded"
    }

    override fun show(context: Context, logFlag: String?, listener: listener.AdShowListener?) {
        listener?.onAdShowed(logFlag, "test", "unit")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialAdLoaderCapsTest {

    @After
    fun tearDown() {
        AdCache.setFastClickCheck(false)
    }

    @Test
    fun clickDailyAndIntervalCapsDecideShowOrSkip() {
        val app = RuntimeEnvironment.getApplication()
        CacheManager.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<String>()
        val listener = object : adlistener.AdShowListener {
            override fun onAdShown(scene: String?, platform: String?, unitId: String?) {
                shown.add(scene ?: "")
            }
        }
        AdCacheManager.getInstance().addToCache(app, ReadyAd())

        // Ten fast clicks on one scene close that scene, not the others.
        AdCache.setFastClickCheck(true)
        repeat(10) { AdCache.recordClick("ad_scenes_clicked") }
        InterstitialAdLoader.prep(activity, "ad_scenes_clicked", listener)
        assertTrue(shown.isEmpty())

        // Fifty shows today close the capped path; prep has no daily cap and shows the ready ad.
        repeat(50) { AdCache.recordShow() }
        InterstitialAdLoader.showWithLimits(activity, "ad_scenes_daily", listener)
        assertTrue(shown.isEmpty())
        InterstitialAdLoader.prep(activity, "ad_scenes_result", listener)
        assertEquals(listOf("ad_scenes_result"), shown)
        assertEquals(51, AdCache.getShowCount())

        // Within 5 s of that show the next request is skipped, though an ad is ready.
        AdCacheManager.getInstance().addToCache(app, ReadyAd())
        InterstitialAdLoader.prep(activity, "ad_scenes_result", listener)
        assertEquals(1, shown.size)
        assertTrue(AdCacheManager.getInstance().hasAvailable(app))
    }
}
