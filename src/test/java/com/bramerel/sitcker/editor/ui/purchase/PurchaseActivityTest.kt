package com.bramerel.sitcker.editor.ui.purchase

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bramerel.iap.IapManager
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.browser.BrowserActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import java.time.Duration

/**
 * The purchase page with the unpaid billing stand-in: buy, restore, help links and close. Frames
 * run freely here: with paused frames the page's endless animations hold the billing answers back.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the page as a caller does and waits until its close button shows. */
    private fun open(from: String, isLauncher: Boolean = false): PurchaseActivity = Robolectric.buildActivity(
        PurchaseActivity::class.java,
        PurchaseActivity.newIntent(RuntimeEnvironment.getApplication(), from, isLauncher)
    ).setup().get().also { idle(3100) }

    /** The content line of the dialog on screen, if one is showing. */
    private fun dialogContent(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.txtContent)?.text?.toString()

    @Test
    fun buyingTheSelectedProductEndsUnpaidWithTheFailureDialog() {
        val page = open(PurchaseActivity.HOME_TOP)
        page.binding.recyclerView.getChildAt(2).performClick()
        page.binding.continueBtn.performClick()
        idle(1000)

        assertEquals("photo_editor_vip_lifetime", IapManager.currentProductId)
        assertNull(page.supportFragmentManager.findFragmentByTag("loading"))
        assertEquals(page.getString(R.string.purchase_content_failure), dialogContent())
        assertFalse(VipInfoManager.isVip())
    }

    @Test
    fun restoreWithNothingOwnedSaysSo() {
        val page = open(PurchaseActivity.HOME_TOP)
        page.binding.restore.performClick()
        idle(500)
        assertEquals(page.getString(R.string.purchase_content_failure), dialogContent())

        // Retry asks billing again: the in-app restore answers that there is nothing to restore.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCofirm)!!.performClick()
        idle(1000)
        assertEquals(page.getString(R.string.purchase_in_app_restored_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(VipInfoManager.isVip())
    }

    @Test
    fun helpLinksOpenTheBrowserAndCloseLeadsWhereTheCallerNeeds() {
        val page = open(PurchaseActivity.HOME_TOP)
        page.binding.privacyPolicy.performClick()
        val privacy = shadowOf(page).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, privacy.component?.className)
        assertEquals(page.getString(R.string.setting_title_privacy_policy), privacy.getStringExtra("browser_title"))
        page.binding.userPolicy.performClick()
        val terms = shadowOf(page).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, terms.component?.className)
        assertEquals(page.getString(R.string.setting_title_terms_of_use), terms.getStringExtra("browser_title"))

        // Opened from a screen, close goes back to it.
        page.binding.close.performClick()
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)

        // Opened at the cold start, close leads to the main screen.
        val cold = open(PurchaseActivity.COLD_START)
        cold.binding.close.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(cold).nextStartedActivity.component?.className)

        // A caller waiting for the result hears "not bought".
        val gated = open(PurchaseActivity.MATERIAL_VIP, isLauncher = true)
        gated.binding.close.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(gated).resultCode)
        assertFalse(shadowOf(gated).resultIntent.getBooleanExtra("isBuy", true))
    }
}
