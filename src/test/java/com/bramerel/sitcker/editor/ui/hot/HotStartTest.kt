package com.bramerel.sitcker.editor.ui.hot

import android.os.Looper
import com.bramerel.handler.hotsplash.SplashState as HotSplashState
import com.bramerel.sitcker.editor.ui.contact.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import java.time.Duration

/** Leaving the app and coming back, as PhotoEditorApplication and the hot-splash state decide. */
@RunWith(RobolectricTestRunner::class)
class HotStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The started-activity count behind foreground/background is process-wide: close what was opened. */
    @After
    fun closeScreens() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    @Before
    fun shortAbsenceCounts() {
        // The state reads the wall clock, which the test cannot move a minute on: the timeout is
        // shortened instead, so a few milliseconds away count as "long enough".
        HotSplashState.setTimeoutMs(1)
    }

    /** Background (no activity started), away past the timeout, then foreground; returns what was started. */
    private fun leaveAndReturn(screen: ActivityController<ContactUsActivity>): String? {
        screen.pause().stop()
        Thread.sleep(5)
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        var started: String? = null
        while (true) {
            val next = shadowOf(screen.get()).nextStartedActivity ?: break
            started = next.component?.className ?: next.action
        }
        return started
    }

    @Test
    fun returnAfterLongAbsenceShowsHotStartPageThenGoesBack() {
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().also { opened += it }

        assertEquals(HotAppActivity::class.java.name, leaveAndReturn(screen))

        // No ad becomes ready, so after about five seconds the page closes and the user is back.
        val hot = Robolectric.buildActivity(HotAppActivity::class.java).setup().also { opened += it }.get()
        hot.onBackPressed()
        assertFalse(hot.isFinishing)
        // The page checks for an ad once a second (idleFor moves the clock in one jump, so step it).
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) }
        assertFalse(hot.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(hot.isFinishing)
    }

    @Test
    fun pickerFromContactUsSkipsTheHotStartPageOnce() {
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().also { opened += it }
        // The attach-image button opens the system picker, which takes the user out of the app.
        screen.get().binding.pictureButton.performClick()

        assertNotEquals(HotAppActivity::class.java.name, leaveAndReturn(screen))
        // The skip is used up: the next long absence shows the page again.
        assertEquals(HotAppActivity::class.java.name, leaveAndReturn(screen))
    }
}
