/*
 * Opens the purchase page twice and compares the prices shown each time. The first open comes
 * before the server config has arrived, so it checks the bundled prices. The test then polls until
 * every product of the default page carries a billing price. The second open checks the server's
 * prices and the first product's button texts and trial note, and then selects the second product.
 * The fetched config stays for the process, so this order matters.
 */
package com.bramerel.sitcker.editor.ui.purchase

import android.os.Looper
import android.view.View
import com.bramerel.iap.IapPurchaseConfigHelper
import databinding.ItemPurchaseBinding
import org.junit.Assert.assertEquals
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

/**
 * The purchase page's products: the bundled config until the server's subscription config has
 * come in, then the server's products at the billing stand-in's prices; the first one is selected.
 * (A class of its own: the config, once in, stays for the process.)
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseProductsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    /**
     * Idles the main looper 200 ms after setup so the product list is bound before prices reads
     * it.
     */
    private fun open(): PurchaseActivity = Robolectric.buildActivity(
        PurchaseActivity::class.java,
        PurchaseActivity.newIntent(RuntimeEnvironment.getApplication(), PurchaseActivity.HOME_TOP)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Reads each laid-out child's desc text in screen order; three products give three entries.
     */
    private fun prices(page: PurchaseActivity) = (0 until page.binding.recyclerView.childCount).map {
        ItemPurchaseBinding.bind(page.binding.recyclerView.getChildAt(it)).desc.text.toString()
    }

    @Test
    fun bundledProductsFirstThenServerProductsAtBillingPricesFirstSelected() {
        // With frames paused, time moves only in the idleFor steps below.
        ShadowChoreographer.setPaused(true)
        assertEquals(listOf("$4.99", "$29.99", "$39.99"), prices(open()))

        // The deadline is 20 s of wall time: if the config never fills, the loop ends and the
        // price assertion fails instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        // A blank localFormattedPrice means the billing price has not yet been merged into that
        // product.
        while (IapPurchaseConfigHelper.getPurchaseConfig().purchasePageBean.default.purchaseList
                .any { it.localFormattedPrice.isBlank() } && System.currentTimeMillis() < end) {
            // idleFor runs posted main-thread work over 100 ms of looper time, and the sleep gives
            // worker threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A fresh page is needed because the first one was bound from the bundled config.
        val page = open()
        assertEquals(listOf("$32.99", "$17.99", "$0.99"), prices(page))
        // The first product (weekly, with a trial) is selected by default.
        assertEquals("Continue", page.binding.tvPurchase.text.toString())
        assertEquals("No Payment Now", page.binding.tvPurchaseDes.text.toString())
        assertEquals(View.VISIBLE, page.binding.freeTrialTips.visibility)
        assertEquals("3-day free trial, then $32.99 per week. Cancel anytime.", page.binding.freeTrialTips.text.toString())

        // Tapping the second product switches the texts to paying now and hides the trial note.
        page.binding.recyclerView.getChildAt(1).performClick()
        assertEquals("Start Plan", page.binding.tvPurchase.text.toString())
        assertEquals("Paying Now", page.binding.tvPurchaseDes.text.toString())
        assertEquals(View.GONE, page.binding.freeTrialTips.visibility)
    }
}
