package com.bramerel.iap

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bramerel.cache.storage.StorageManager as SpStorage
import com.bramerel.iap.report.IapReporter

/**
 * Marks the connection state on IapManager and reports the setup outcome. It then always passes
 * the result to onResult, whether it succeeded or not.
 */
internal class BillingConnectionListener(
    private val flag: Boolean,
    private val onResult: (BillingResult) -> Unit
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        IapManager.isDisconnected = false
        IapManager.tag
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            IapReporter.reportConnectSuccess(
                IapManager.application,
                billingResult.responseCode,
                billingResult.debugMessage
            )
        } else {
            IapReporter.reportConnectFailed(
                IapManager.application,
                billingResult.responseCode,
                billingResult.debugMessage
            )
        }
        billingResult.responseCode

        onResult(billingResult)
    }

    /**
     * This only marks the connection as lost. No reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {
        IapManager.isDisconnected = true
        IapManager.tag
    }

}

/**
 * Connection callback that queries existing purchases only after a successful setup. Any other
 * response is ignored.
 */
internal class Init(private val context: Application) : (BillingResult) -> Unit {
    override fun invoke(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        IapManager.queryPurchases(context)
    }
}

internal class LaunchPay(
    private val billingResult: BillingResult,
    private val purchaseList: MutableList<Purchase>,
    private val productId: String,
    private val activity: Activity,
    private val productType: String
) {
    /**
     * On a failed result, the listener and the reporter are told, and no billing flow starts.
     */
    fun run() {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            IapPayCallback.onPayFailed(
                (
                    IapManager.payListener
                    ),
                productType,
                "",
                billingResult.responseCode,
                billingResult.debugMessage
            )

            IapManager.tag
            IapReporter.reportLaunchPayFailed(
                IapManager.application,
                billingResult.responseCode,
                billingResult.debugMessage,
                productType
            )
            return
        }

        // This is null when no purchase in purchaseList matches productId.
        val purchase: Purchase? = IapManager.findPurchase(purchaseList, productId)

        IapManager.launchBillingFlow(activity, productType, productId, purchase)
    }
}

/**
 * Handles the acknowledge result for a subscription. Only the purchase's first product is looked
 * up.
 */
internal class AcknowledgeSubsPurchaseWrap(
    private val billingResult: BillingResult,
    private val purchase: Purchase,
    private val purchaseType: String
) {
    fun run() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The notify status is stored before product details are fetched, so it is saved even
            // if the lookup returns nothing.
            SpStorage.save(
                "sp_iap_notify_status",
                purchase.shoelace()
            )
            IapManager.queryProductDetails(purchase.products.first(), BillingClient.ProductType.SUBS
            ) { result, list ->
                handlePurchases(purchase, purchaseType, result, list)
            }
            return
        }
        // Any result other than OK goes to the failure handler and is reported as a purchase
        // reset.
        IapManager.handleAcknowledgeFailure(purchase, purchaseType)

        IapReporter.reportPurchaseReset(
            IapManager.application,
            IapManager.paySource,
            IapManager.currentProductId,
            purchase.syvovex(),
            purchase.falkner(),
            billingResult.responseCode,
            billingResult.debugMessage,
            purchaseType
        )
    }

    private fun handlePurchases(
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult?,
        list: List<ProductDetails>
    ) {
        // With no product details, the VIP status is not updated and nothing is tracked. Only a
        // registered listener hears error 6 with the query's debug message.
        if (list.isNotEmpty()) {
            val productDetails = list.first()
            // A registered listener takes precedence. Without one, the VIP status is updated
            // directly.
            if ((IapManager.payListener) != null) {
                IapPayCallback.onSubsPurchased(
                    (
                        IapManager.payListener
                        ),
                    billingResult,
                    purchase,
                    productDetails,
                    purchaseType
                )
            } else {
                IapVipStatusHelper.updateVipStatus(
                    purchase,
                    productDetails,
                    purchaseType,
                    BillingClient.ProductType.SUBS
                )
            }
            IapReporter.trackProductInfo(
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.syvovex(),
                purchase.falkner(), purchaseType
            )
        } else {
            IapManager.payListener?.let { listener ->
                dispatchPayError(
                    listener,
                    6, billingResult?.debugMessage, IapManager.currentProductId
                )
            }
        }
    }
}

internal class ConsumeOneTimePurchase(
    private val billingResult: BillingResult,
    private val productDetails: ProductDetails,
    private val purchase: Purchase,
    private val purchaseType: String
) {
    fun run() {
        // On OK, the listener, or the VIP helper when no listener is set, receives the purchase.
        // Otherwise the listener gets error 6 for the purchase's first product, and VIP status
        // stays unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if ((IapManager.payListener) != null) {
                IapPayCallback.onInAppPurchased(
                    (
                        IapManager.payListener
                        ),
                    productDetails,
                    purchase,
                    purchaseType
                )
            } else {
                IapVipStatusHelper.updateVipStatus(
                    purchase,
                    productDetails,
                    purchaseType,
                    BillingClient.ProductType.INAPP
                )
            }

            IapReporter.reportConsumeSuccess(
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.syvovex(),
                purchase.falkner(), purchaseType
            )
        } else {
            (
                IapManager.payListener
                )?.onPayError(
                6,
                billingResult.debugMessage,
                purchase.products.first()
            )

            IapReporter.reportConsumeFailed(
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.syvovex(),
                purchase.falkner(), billingResult.responseCode, billingResult.debugMessage, purchaseType
            )
        }
    }
}

/**
 * Connection callback that starts payment only on OK. Otherwise the listener is told billing is
 * unavailable for that product.
 */
internal class LaunchPayWrap(
    private val activity: Activity,
    private val productType: String,
    private val productId: String
) : (BillingResult) -> Unit {
    override fun invoke(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            IapManager.launchPay(activity, productType, productId)
        } else {
            (IapManager.payListener)?.onBillingUnavailable(
                productType,
                productId
            )
        }
    }
}

internal class BillingOneTimePurchase(private val purchase: Purchase, private val productDetails: ProductDetails, private val purchaseType: String) {
    fun run() {
        IapManager.consumeOneTimePurchase(purchase, productDetails, purchaseType)
    }
}
