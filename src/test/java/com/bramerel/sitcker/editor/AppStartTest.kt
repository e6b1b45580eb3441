package com.bramerel.sitcker.editor

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bramerel.sitcker.editor.ui.guide.GuideActivity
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

/** The app as the manifest starts it: Application, launcher splash, guide, purchase page, main screen. */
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

        // The splash waits 3.5 s, then shows the guide on the first start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
        val toGuide = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component?.className)
        assertTrue(splash.isFinishing)

        // Three pages, each with its title and text; next goes forward, and on the last page it
        // sends a user who is not VIP to the purchase page.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        val pages = listOf(R.string.guide_title1 to R.string.guide_desc1, R.string.guide_title2 to R.string.guide_desc2, R.string.guide_title3 to R.string.guide_desc3)
        for ((title, desc) in pages) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(guide.getString(title), guide.binding.title.text.toString())
            assertEquals(guide.getString(desc), guide.binding.desc.text.toString())
            guide.binding.next.performClick()
        }
        val toPurchase = shadowOf(guide).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, toPurchase.component?.className)
        assertTrue(guide.isFinishing)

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

        // The next start goes from the splash straight to the purchase page.
        val again = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600))
        assertEquals(PurchaseActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
