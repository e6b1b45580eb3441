package com.bramerel.sitcker.editor.ui.splash

import android.os.Looper
import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import java.time.Duration

/** The splash's wait and its VIP branch (the non-VIP branch runs in AppStartTest). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @After
    fun clearVip() {
        VipInfoManager.applyVipState(false)
    }

    /** Runs the main looper until the condition holds (the server's reply comes back on a worker thread). */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun backDoesNothingAndVipUserGoesToMainScreen() {
        ShadowChoreographer.setPaused(true)
        // Let the start-up VIP check (the backend answers "not VIP") land first, so it cannot
        // overrule the test-only VIP flag set below.
        VipInfoManager.applyVipState(true)
        awaitMain { !VipInfoManager.isVip() }
        // Test-only: the user is VIP, and saw the guide on an earlier start.
        VipInfoManager.applyVipState(true)
        StorageManager.put(StorageKeys.showGuideKey, false)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(android.view.View.VISIBLE, splash.binding.lottie.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
