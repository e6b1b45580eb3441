/*
 * Starts MainActivity three times in one test, destroying each instance before the next, and
 * records whether an AIPhotoGuideDialog fragment is attached once the main looper has drained; the
 * expected false, true, false pins the guide to the second start.
 */
package com.bramerel.sitcker.editor.ui.main

import android.os.Looper
import com.bramerel.sitcker.editor.views.dialog.AIPhotoGuideDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The AI-photo guide comes up on the second cold start of the main screen only. */
@RunWith(RobolectricTestRunner::class)
class MainAiPhotoGuideTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Test
    fun guideShowsOnTheSecondColdStartOnly() {
        ShadowChoreographer.setPaused(true)
        // Each pass builds a fresh activity, so the different expected results rely on state that
        // outlives a single activity.
        val shown = (1..3).map {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val guide = controller.get().supportFragmentManager.fragments.any { it is AIPhotoGuideDialog }
            controller.pause().stop().destroy()
            guide
        }
        assertEquals(listOf(false, true, false), shown)
    }
}
