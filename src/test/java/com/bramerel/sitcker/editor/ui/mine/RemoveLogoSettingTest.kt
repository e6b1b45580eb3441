package com.bramerel.sitcker.editor.ui.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.browser.BrowserActivity
import com.bramerel.sitcker.editor.ui.contact.ContactUsActivity
import com.bramerel.sitcker.editor.ui.mine.widget.RateUsDialog
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.viewmodel.CanvasResultViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.Backend

/** The settings screen: remove logo, rate us, contact us, terms and privacy in the browser, update. */
@RunWith(RobolectricTestRunner::class)
class RemoveLogoSettingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun row(activity: SettingListAcitvity, position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.lvSetting
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun removeLogoSwitch(activity: SettingListAcitvity): Switch = row(activity, 0).findViewById(R.id.switchBtn)!!

    /** Taps a row and returns the intent it started. */
    private fun tap(activity: SettingListAcitvity, position: Int): Intent {
        row(activity, position).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rowsOpenContactUsTheBrowserAndTheStorePage() {
        val settings = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        // Only the remove-logo row shows a switch; the others open something when tapped.
        assertEquals(listOf(true, false, false, false, false, false),
            (0..5).map { row(settings, it).findViewById<View>(R.id.switchBtn)!!.visibility == View.VISIBLE })
        assertEquals(ContactUsActivity::class.java.name, tap(settings, 2).component?.className)

        // Terms and privacy open in the in-app browser, which loads the page and goes back.
        val privacy = tap(settings, 4)
        assertEquals(settings.getString(R.string.setting_title_privacy_policy), privacy.getStringExtra("browser_title"))
        val terms = tap(settings, 3)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, terms).setup().get()
        assertEquals(terms.getStringExtra("browser_url"), shadowOf(browser.binding.webView).lastLoadedUrl)
        assertEquals(settings.getString(R.string.setting_title_terms_of_service), browser.binding.tvTitle.text.toString())
        browser.binding.ivBack.performClick()
        assertTrue(browser.isFinishing)

        // Update: the app's store page, with the version as the row's hint.
        assertEquals("1.1.96", row(settings, 5).findViewById<TextView>(R.id.tvHint)!!.text.toString())
        val store = tap(settings, 5)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.bramerel.sitcker.editor", store.dataString)
    }

    @Test
    fun rateUsClosesOrRatesThenOpensTheStore() {
        val settings = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        row(settings, 1).performClick()
        var dialog = ShadowDialog.getLatestDialog() as RateUsDialog
        dialog.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(null, shadowOf(settings).nextStartedActivity)

        // Four stars: the stars up to it are checked, then the dialog hides and the store opens.
        row(settings, 1).performClick()
        dialog = ShadowDialog.getLatestDialog() as RateUsDialog
        dialog.findViewById<CheckBox>(R.id.cbStar4)!!.performClick()
        assertEquals(listOf(true, true, true, true, false), dialog.stars.map { it.isChecked })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=com.bramerel.sitcker.editor", shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun removeLogoIsForVipAndTheSavePathReadsIt() {
        VipInfoManager.applyVipState(false)
        var activity = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        var switch = removeLogoSwitch(activity)
        switch.isChecked = true
        // A free user is sent to the purchase page and the switch falls back.
        assertFalse(switch.isChecked)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(CanvasResultViewModel().showLogo.value)

        // Test-only: the state the server's VIP answer leaves (see VipInfoManagerTest).
        VipInfoManager.applyVipState(true)
        activity = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        switch = removeLogoSwitch(activity)
        switch.isChecked = true
        assertTrue(switch.isChecked)
        assertFalse(CanvasResultViewModel().showLogo.value)

        // The setting only counts while the user is VIP.
        VipInfoManager.applyVipState(false)
        assertTrue(CanvasResultViewModel().showLogo.value)
    }
}
