/*
 * Sets the SIM operator on Robolectric's shadow TelephonyManager and checks how DeviceUtil splits
 * it into the country and network codes.
 */
package com.bramerel.editor.util

import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SIM's country and network codes that the config request sends as mcc and mnc. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceUtilTest {

    @Test
    fun aThreeDigitNetworkCodeIsSentWhole() {
        val app = RuntimeEnvironment.getApplication()
        // Six digits are expected to split three and three: "310" as mcc and "260" as mnc.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperator("310260")
        assertEquals("310", DeviceUtil.getMcc(app))
        assertEquals("260", DeviceUtil.getMnc(app))
    }
}
