package com.bramerel.sitcker.editor

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.TemplateHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import java.time.Duration

/** The app as the manifest starts it: Application, launcher splash, purchase page, main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Test
    fun newUserGoesFromSplashThroughPurchaseToTemplateTab() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PhotoEditorApplication)
        // Frames run only as the clock moves, so endless animations (pro button shine, tab tips)
        // cannot keep idle() busy forever.
        ShadowChoreographer.setPaused(true)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch!!.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()

        // The splash waits 3.5 s, then sends a user who is not VIP to the purchase page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
        val toPurchase = shadowOf(splash).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, toPurchase.component?.className)
        assertTrue(splash.isFinishing)

        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, toPurchase).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val close = purchase.findViewById<View>(R.id.close)!!
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()

        // Closing the page opened at cold start leads to the main screen.
        val toMain = shadowOf(purchase).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(0, main.binding.viewPager.currentItem)
        assertTrue(main.binding.tabTemplate.isSelected)
        assertTrue(main.supportFragmentManager.fragments.any { it is TemplateHomeFragment && it.isResumed })
    }
}
