package com.bramerel.sitcker.editor.ui.mine

import android.os.Looper
import android.widget.Switch
import com.bramerel.sitcker.editor.R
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
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
class RemoveLogoSettingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun removeLogoSwitch(activity: SettingListAcitvity): Switch {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.falkner
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Switch>(R.id.switchBtn)!!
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
