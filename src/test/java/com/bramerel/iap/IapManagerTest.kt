/*
 * Drives IapManager through a purchase and two restores under Robolectric and checks that the VIP
 * flag stays off. setUp must initialize storage and the network config before IapManager.init, and
 * it then drains the main looper so the work posted during init finishes before a test starts.
 * Listener results run on the main looper, so each test idles it before asserting.
 */
package com.bramerel.iap

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.bramerel.cache.storage.StorageManager
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.helper.VipInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IapManagerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StorageManager.initialize(app)
        // This value is read only for its effect before NetworkConfig.create, and it is discarded.
        Backend.url
        NetworkConfig.create(app)
        IapManager.init(app, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun purchaseAttemptEndsCancelledAndTheGateStaysShut() {
        val failures = mutableListOf<Int>()
        // Only onSubsFailure is overridden, and each error code it receives is collected for the
        // assertion below.
        val listener = object : IapPayCallbacks() {
            override fun onSubsFailure(errorCode: Int, msg: String?, skuType: String, errorType: Boolean) {
                failures += errorCode
            }
        }
        IapManager.addPayListener(listener)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        IapManager.launchPurchase(activity, BillingClient.ProductType.SUBS, "photo_editor_vip_weekly")
        shadowOf(Looper.getMainLooper()).idle()
        // The listener is removed once results have been delivered, so it stays registered no
        // longer than this test.
        IapManager.removePayListener(listener)

        // Exactly one failure is expected, and its code is USER_CANCELED.
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), failures)
        assertFalse(VipInfoManager.isVip())
    }

    @Test
    fun restoreWithNothingOwnedAnswersNothingRestored() {
        val answers = mutableListOf<Boolean>()

        IapManager.restoreSubscriptions { answers += it }
        IapManager.restoreInAppPurchases { answers += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, false), answers)
        assertFalse(VipInfoManager.isVip())
    }
}
