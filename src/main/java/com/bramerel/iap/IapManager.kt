/*
 * Wraps the Play Billing client in one object that connects, buys, consumes or acknowledges, and
 * restores purchases, sending results to the last added pay listener and each step to
 * PurchaseFlowReport. A purchase goes through launchPurchase, launchPay, startPay, product details
 * and then the billing flow. Play answers through onPurchasesUpdated, which consumes one-time
 * products and acknowledges subscriptions, finishing in small run classes on the main dispatcher.
 * startPay stores the product id and type in shared fields that later callbacks and most reports
 * read. init must run first, because it sets application and builds the client. The aliases
 * StorageHelper and SpStorage name one class, as do IapPayCallback and PayCallbacks, and
 * IapReporter and ReportHelper.
 */
package com.bramerel.iap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bramerel.cache.storage.StorageManager as StorageHelper
import com.bramerel.iap.helper.AppsflyerHelper as IapExtensionHelper
import com.bramerel.iap.helper.IapConfigHolder as IapSettingsHelper
import com.bramerel.iap.IapPayCallbacks as IapPayListener
import com.android.billingclient.api.PurchasesResponseListener as QueryPurchasesListener
import com.bramerel.iap.report.AnalyticsReport as EventReporter
import com.bramerel.iap.report.PurchaseFlowReport as ReportHelper
import com.bramerel.iap.server.request.VerifySubRequest
import com.bramerel.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.bramerel.cache.storage.StorageManager as SpStorage
import com.bramerel.iap.IapPayDispatcher as IapPayCallback
import com.bramerel.iap.IapPayDispatcher as PayCallbacks
import com.bramerel.iap.report.PurchaseFlowReport as IapReporter

/**
 * Receives the end of connection setup: it marks the client as connected, reports success or
 * failure with the response code and debug message, then passes the result to onResult whatever
 * the code. Its disconnect handler only sets isDisconnected back to true.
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

    override fun onBillingServiceDisconnected() {
        IapManager.isDisconnected = true
        IapManager.tag
    }

}

/**
 * Connection callback that refreshes owned subscriptions, one-time purchases and pending orders,
 * but only when setup answered OK; any other code is ignored.
 */
internal class Init(private val context: Application) : (BillingResult) -> Unit {
    override fun invoke(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        IapManager.refreshPurchases(context)
    }
}

/**
 * Continues a purchase once the owned purchases of productType are known. A failed query reports
 * pay failure with an empty product id and stops. Otherwise, an owned purchase whose first product
 * matches productId is handed to startPay, which processes it instead of launching a new flow.
 */
internal class LaunchPay(
    private val billingResult: BillingResult,
    private val purchaseList: MutableList<Purchase>,
    private val productId: String,
    private val activity: Activity,
    private val productType: String
) {
    fun run() {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            IapPayCallback.notifyPayFailed(
                (
                    IapManager.payListener
                    ),
                productType,
                "",
                billingResult.responseCode,
                billingResult.debugMessage
            )

            IapManager.tag
            IapReporter.reportQueryPurchasesFailed(
                IapManager.application,
                billingResult.responseCode,
                billingResult.debugMessage,
                productType
            )
            return
        }

        val purchase: Purchase? = IapManager.findPurchase(purchaseList, productId)

        IapManager.startPay(activity, productType, productId, purchase)
    }
}

/**
 * Finishes a subscription acknowledgement. On OK, the purchase JSON is saved under
 * sp_iap_notify_status, which handleSubsPurchase later checks, and product details are fetched to
 * notify success. On any other code, the listener gets a pay failure and a purchase reset is
 * reported.
 */
internal class AcknowledgeSubsPurchaseWrap(
    private val billingResult: BillingResult,
    private val purchase: Purchase,
    private val purchaseType: String
) {
    fun run() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            SpStorage.save(
                "sp_iap_notify_status",
                purchase.originalJson
            )
            IapManager.queryProductDetails(purchase.products.first(), BillingClient.ProductType.SUBS
            ) { result, list ->
                handlePurchases(purchase, purchaseType, result, list)
            }
            return
        }
        IapManager.handleAcknowledgeFailure(purchase, billingResult)

        IapReporter.reportPurchaseReset(
            IapManager.application,
            IapManager.paySource,
            IapManager.currentProductId,
            purchase.purchaseToken,
            purchase.orderId,
            billingResult.responseCode,
            billingResult.debugMessage,
            purchaseType
        )
    }

    /**
     * With details, the listener (if any) is told of success; with no listener, VIP status is
     * updated directly, and the notification is reported in both cases. With no details, the
     * listener, if set, gets onPayFailed with the literal code 6 and nothing is reported.
     */
    private fun handlePurchases(
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult?,
        list: List<ProductDetails>
    ) {
        if (list.isNotEmpty()) {
            val productDetails = list.first()
            if ((IapManager.payListener) != null) {
                IapPayCallback.notifyPaySuccess(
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
            IapReporter.reportPurchaseNotified(
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.purchaseToken,
                purchase.orderId, purchaseType
            )
        } else {
            IapManager.payListener?.let { listener ->
                listener.onPayFailed(
                    6, billingResult?.debugMessage, IapManager.currentProductId
                )
            }
        }
    }
}

/**
 * Handles the consume answer for a one-time product. On OK, the listener gets onInAppPurchased, or
 * with no listener VIP status is updated directly, and then success is reported. On failure, the
 * listener gets onPayError with code 6 and the purchase's first product, and the failure is
 * reported with Play's code.
 */
internal class ConsumeOneTimePurchase(
    private val billingResult: BillingResult,
    private val productDetails: ProductDetails,
    private val purchase: Purchase,
    private val purchaseType: String
) {
    fun run() {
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
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.purchaseToken,
                purchase.orderId, purchaseType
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
                IapManager.application, IapManager.paySource, IapManager.currentProductId, purchase.purchaseToken,
                purchase.orderId, billingResult.responseCode, billingResult.debugMessage, purchaseType
            )
        }
    }
}

/**
 * Connection callback for a purchase: OK launches the purchase, and any other code tells the
 * listener that billing is unavailable for this product.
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

/**
 * Defers consuming one purchase to IapManager.consumeOneTimePurchase with the given details and
 * purchase type.
 */
internal class BillingOneTimePurchase(private val purchase: Purchase, private val productDetails: ProductDetails, private val purchaseType: String) {
    fun run() {
        IapManager.consumeOneTimePurchase(purchase, productDetails, purchaseType)
    }
}

object IapManager {

    internal val tag: String = IapManager::class.java.simpleName

    /**
     * Kept equal to the last entry of payListeners by addPayListener and removePayListener, and
     * null when that list is empty. Pay callbacks go to this one listener, not to the whole list.
     */
    internal var payListener: IapPayListener? = null

    /**
     * Set to false when connection setup finishes and to true when BillingConnectionListener sees
     * a disconnect.
     */
    internal var isDisconnected = false

    private val payListeners = ArrayList<IapPayListener>()

    /**
     * Main-thread scope that runs the follow-up steps of Play callbacks; the SupervisorJob keeps
     * one failing step from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var debugEnabled = false

    /**
     * Built once in init and reused. While it is null, the null-aware calls below skip their Play
     * requests.
     */
    private var billingClient: BillingClient? = null

    /**
     * Set by init; reading it before init throws, and most reports and checks use it.
     */
    lateinit var application: Application

    /**
     * Product details of the last billing flow launched.
     */
    private var pendingProductDetails: ProductDetails? = null

    /**
     * Product id of the purchase most recently begun in startPay. Together with productType, it is
     * what onPurchasesUpdated routes by and what most reports carry.
     */
    private var productId: String = ""

    /**
     * Starts as INAPP, so purchase updates that arrive before any startPay are handled as one-time
     * purchases.
     */
    private var productType: String = BillingClient.ProductType.INAPP

    /**
     * Read-only views of the two fields above, used by the run classes for their reports.
     */
    internal val paySource: String get() = productType

    internal val currentProductId: String get() = productId

    fun appContext(): Context = application

    /**
     * Listener given to the client in init; every purchase update from Play goes through
     * onPurchasesUpdated.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { purchasesBillingResult, purchases ->
        onPurchasesUpdated(purchasesBillingResult, purchases)
    }

    /**
     * Sets up billing and may be called again. The client is built only when missing, a ready
     * client just refreshes purchases, and otherwise a connection is started that refreshes on OK.
     * The server purchase config update is requested on every path, without waiting for the
     * connection.
     */
    fun init(context: Application, debugEnabled: Boolean) {
        application = context
        IapSettingsHelper.loadConfig(context)
        if (billingClient == null) {
            // enablePendingPurchases lets Play return PENDING purchases, which the handlers below
            // report as errors instead of granting.
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }
        if (IapSettingsHelper.config.isEnabled()) {
            IapExtensionHelper.initialize(context)
        }
        if (billingClient?.isReady == true) {
            refreshPurchases(context)
            IapPurchaseConfigHelper.updatePurchaseConfigFromServer(context)
            return
        }
        connectBillingService(debugEnabled) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                refreshPurchases(context)
            }
        }
        IapPurchaseConfigHelper.updatePurchaseConfigFromServer(context)
    }

    /**
     * Re-processes all owned subscriptions and one-time purchases as OLD, then asks
     * IapVipStatusHelper to resend pending orders. Callers run it after a connection reports OK,
     * because queryPurchases answers SERVICE_DISCONNECTED when the client is not ready.
     */
    internal fun refreshPurchases(context: Context) {
        queryOwnedPurchases(BillingClient.ProductType.SUBS)
        queryOwnedPurchases(BillingClient.ProductType.INAPP)
        IapVipStatusHelper.resendPendingOrder(context)
    }

    /**
     * Connects to the billing service
     */
    private fun connectBillingService(debugEnabled: Boolean, callback: (BillingResult) -> Unit) {
        // The state listener is a ConnectionCallback, so a disconnect re-runs init.
        // BillingConnectionListener only contributes its setup handler, which reports and then
        // calls callback.
        billingClient?.startConnection(ConnectionCallback(debugEnabled, BillingConnectionListener(debugEnabled, callback)::onBillingSetupFinished))
    }


    /**
     *  init data
     */
    private fun queryOwnedPurchases(productType: String) {
        // Reports the query, then processes each owned purchase of this type through
        // handleOwnedPurchases.
        ReportHelper.reportQueryPurchases(application, productType)
        queryPurchases(productType) { billingResult, purchaseList ->
            handleOwnedPurchases(productType, billingResult, purchaseList)
        }
    }

    /**
     * User authorized purchase
     */
    fun launchPayWrap(activity: Activity, productType: String, productId: String) {
        // With no client yet, init is run and the listener is told at once that the product is
        // unavailable; the caller has to start the purchase again once the connection is up.
        if (billingClient == null) {
            init(
                activity.application, false
            )
            payListener?.onProductUnavailable(productType, productId)
            return
        }
        if (billingClient?.isReady == false) {
            // A client that is not ready is reconnected with the flag set to true, and the
            // purchase continues only if setup answers OK.
            connectBillingService(true) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    launchPay(activity, productType, productId)
                } else {
                    payListener?.onProductUnavailable(productType, productId)
                }
            }
        } else {
            launchPay(activity, productType, productId)
        }
    }

    /**
     * Start the purchase process
     */
    internal fun launchPay(activity: Activity, productType: String, productId: String) {
        // Owned purchases are queried first, so an already owned product is processed by startPay
        // instead of opening a second billing flow. The answer is handled on the main dispatcher.
        ReportHelper.reportQueryPurchases(application, productType)
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams, QueryPurchasesListener { billingResult, purchaseList ->
            scope.launch(Dispatchers.Main) {
                LaunchPay(billingResult, purchaseList, productId, activity, productType).run()
            }
        })
    }

    /**
     * Tags how a purchase reached the handlers: NEW when it comes from a billing flow that just
     * finished with OK, and OLD when it was already owned or was found by a query or restore.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PurchaseType {
        companion object {
            const val NEW = "new"
            const val OLD = "old"
        }
    }

    /**
     * Receives every billing flow result from Play. Each returned purchase is first logged as
     * debug_purchase_info with its package, order id and token, and any non-OK code reports a
     * purchase failure. Error codes, USER_CANCELED included, notify the listener of pay failure,
     * and codes not listed fall through with no callback.
     */
    private fun onPurchasesUpdated(purchasesBillingResult: BillingResult, purchaseList: List<Purchase>?) {
        purchaseList?.forEach {
            val params = Bundle().apply {
                putString("pkg", it.packageName)
                putString("order_id", it.orderId)
                putString("token", it.purchaseToken)
            }
            EventReporter.report(application, "debug_purchase_info", params, "")
        }

        if (purchasesBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            ReportHelper.reportPurchaseFailed(application, productType, productId, purchaseList?.firstOrNull()?.purchaseToken, purchaseList?.firstOrNull()?.orderId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage)
        }

        when (purchasesBillingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "SERVICE_TIMEOUT", "Google Play error.please try again")
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "FEATURE_NOT_SUPPORTED", "Please upgrade Google Play and try again")
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "SERVICE_DISCONNECTED", "Google Play error.please try again")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                PayCallbacks.notifyPayFailed(payListener, productType, productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage)
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "SERVICE_UNAVAILABLE", "Network unavailable! Please check your network and try again")
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "BILLING_UNAVAILABLE", "Please upgrade Google Play and try again")
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "ITEM_UNAVAILABLE", "Please upgrade Google Play and try again")
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "DEVELOPER_ERROR", "Please upgrade APP and try again")
            }

            BillingClient.BillingResponseCode.ERROR -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "ERROR", "Google Play error.please try again")
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                reportPayError(productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage, "ITEM_NOT_OWNED", "Google Play error.please try again")
            }

            //Successful purchase process
            BillingClient.BillingResponseCode.OK -> {

                // A null list with OK gives no callback and no report.
                if (purchaseList == null) {
                    return
                }
                // OK with an empty list is treated as failure: the listener hears it twice, as a
                // pay failure and as a purchase error, both with code ERROR.
                if (purchaseList.size == 0) {
                    payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, "purchases size is zero", productId)
                    payListener?.onPurchaseError(BillingClient.BillingResponseCode.ERROR, "purchases size is zero", productId)
                    ReportHelper.reportPurchaseFailed(application, productType, productId, purchaseList.firstOrNull()?.purchaseToken, purchaseList.firstOrNull()?.orderId, purchasesBillingResult.responseCode, "purchases size is 0")
                    return
                }

                // Only purchases for this app's package are handled, each marked NEW, and the type
                // stored by startPay picks one-time or subscription handling. Example: after
                // startPay for an INAPP product, two returned purchases both go through
                // billingOneTimePurchase in turn.
                purchaseList.forEach { pruchase ->
                    if (pruchase.packageName == application.packageName) {
                        if (productType == BillingClient.ProductType.INAPP) {
                            billingOneTimePurchase(pruchase, PurchaseType.NEW)
                        } else {
                            handleSubsPurchase(pruchase, PurchaseType.NEW)
                        }
                    }
                }
            }

            /**
             * 已經購買過的商品
             */
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Already owned purchases for this package go through the same one-time or
                // subscription handling, marked OLD. With an empty or missing list, the listener
                // gets a pay failure carrying ITEM_ALREADY_OWNED.
                if ((purchaseList != null) && purchaseList.size > 0) {
                    purchaseList.forEach { pruchase ->
                        if (pruchase.packageName == application.packageName) {
                            if (productType == BillingClient.ProductType.INAPP) {
                                billingOneTimePurchase(pruchase, PurchaseType.OLD)
                            } else {
                                handleSubsPurchase(pruchase, PurchaseType.OLD)
                            }
                        }
                    }
                } else {
                    PayCallbacks.notifyPayFailed(payListener, productType, productId, purchasesBillingResult.responseCode, purchasesBillingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Notifies pay failure for the current product type with Play's code and debug message.
     */
    private fun reportPayError(productId: String, responseCode: Int, debugMessage: String, error: String, suggestion: String) {
        PayCallbacks.notifyPayFailed(payListener, productType, productId, responseCode, debugMessage)
    }

    /**
     * Returns the details whose id equals productId, or returns null after telling the listener of
     * a pay failure with code ERROR. An empty or null list fails before the response code is
     * checked, so every failure path sends the same ERROR code with Play's debug message.
     */
    private fun findProductDetails(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?,
        productId: String,
        productType: String
    ): ProductDetails? {

        if (productDetailsList.isNullOrEmpty()) {
            PayCallbacks.notifyPayFailed(payListener, productType, productId, BillingClient.BillingResponseCode.ERROR, billingResult.debugMessage)
            return null
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            PayCallbacks.notifyPayFailed(payListener, productType, productId, BillingClient.BillingResponseCode.ERROR, billingResult.debugMessage)
            return null
        }

        val productDetails = productDetailsList.firstOrNull { it.productId == productId }

        if (productDetails == null) {
            PayCallbacks.notifyPayFailed(payListener, productType, productId, BillingClient.BillingResponseCode.ERROR, billingResult.debugMessage)
            return null
        }
        return productDetails
    }

    /**
     * launch the billing flow for the product
     */
    private fun launchBillingFlow(activity: Activity, productType: String, productDetails: ProductDetails) {
        // Stored before any check, so it holds these details even when the launch stops early.
        pendingProductDetails = productDetails
        var productDetailsParams: BillingFlowParams.ProductDetailsParams? = null
        //Need find offerToken
        if(productType == BillingClient.ProductType.SUBS){
            // Subscriptions need device support and an offer token. Only the first offer's token
            // is used, and with no offer list productDetailsParams stays null and the launch is
            // reported as failed.
            val featureResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            if(featureResult?.responseCode != BillingClient.BillingResponseCode.OK){
                ReportHelper.reportLaunchBillingFailed(application, productType, productDetails.productId, 0, "sdk not support subscribe")
                payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, featureResult?.debugMessage, productDetails.productId)
                return
            }

            val offerToken = productDetails.subscriptionOfferDetails?.first()?.offerToken
            if (offerToken != null) {
                productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
            }
        }

        // One-time products need only the details; a type other than SUBS or INAPP leaves the
        // params null.
        if(productType == BillingClient.ProductType.INAPP){
            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        }

        // This exit and the ones below only report the failure; the listener gets no callback from
        // them.
        if (productDetailsParams == null) {
            ReportHelper.reportLaunchBillingFailed(application, productType, productDetails.productId, 0, "productDetailsParams is null")
            return
        }

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams))

        // A finishing or destroyed activity cannot host the billing screen, so the launch is
        // reported as failed and skipped.
        if (activity.isFinishing || activity.isDestroyed) {
            ReportHelper.reportLaunchBillingFailed(application, productType, productDetails.productId, 0, "activity is finishing or destroyed")
            return
        }
        // The result only says whether the screen opened; the purchase outcome arrives later in
        // onPurchasesUpdated. A null result means there is no client.
        val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParamsBuilder.build())

        if (billingResult == null) {
            ReportHelper.reportLaunchBillingFailed(application, productType, productDetails.productId, 0, "billingResult is null")
            return
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ReportHelper.reportLaunchBillingSuccess(application, productDetails.productType, productDetails.productId)
        } else {
            ReportHelper.reportLaunchBillingFailed(application, productDetails.productType, productDetails.productId, billingResult.responseCode, billingResult.debugMessage)
        }

    }

    /**
     * normal purchase only for INAPP Purchase
     */
    private fun billingOneTimePurchase(purchase: Purchase, purchaseType: String) {
        // Only PURCHASED one-time purchases go on to details and consumption. PENDING gives a
        // purchase error without a report, and any other state gives an error and a failure report
        // with the state number.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                payListener?.onPurchaseError(BillingClient.BillingResponseCode.ERROR, "purchase state is pending", purchase.products.first())
            }

            Purchase.PurchaseState.PURCHASED -> {
                ReportHelper.reportPurchased(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)
                // Details for the purchase's first product are fetched because the consume
                // callbacks need them.
                queryProductDetails(purchase.products.first(), BillingClient.ProductType.INAPP) { billingResult, productDetailsList ->
                    onOneTimeProductDetails(purchase, purchaseType, billingResult, productDetailsList)
                }
            }

            else -> {
                payListener?.onPurchaseError(BillingClient.BillingResponseCode.ERROR, "purchase state is ${purchase.purchaseState}", purchase.products.first())
                ReportHelper.reportPurchaseFailed(application, productType, productId, purchase.purchaseToken, purchase.orderId, 0, "purchase state is ${purchase.purchaseState}")
            }
        }
    }


    /**
     * 查詢商品，并獲取商品详情
     */
    fun queryProductDetails(productId: String, productType: String, listener: ProductDetailsResponseListener) {
        // A blank id returns without calling the listener, so a caller waiting on it gets no
        // answer.
        if (productId.isBlank()) {
            return
        }
        val productList = arrayListOf<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        queryProductDetailsParams.setProductList(productList)
        // Queries one product; with no client, the listener is not called.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build(), listener)
    }

    /**
     * payment consuming，only for INAPP
     */
    internal fun consumeOneTimePurchase(
        purchase: Purchase,
        productDetails: ProductDetails,
        purchaseType: String
    ) {
        // The report uses the stored product id and type, not the purchase's own.
        ReportHelper.reportConsume(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Consuming lets a one-time product be bought again; the answer goes to
        // ConsumeOneTimePurchase on the main dispatcher.
        billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            onConsumeResponse(productDetails, purchase, purchaseType, billingResult, purchaseToken)
        }
    }

    private fun onConsumeResponse(
        productDetails: ProductDetails,
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        scope.launch(Dispatchers.Main) {
            ConsumeOneTimePurchase(billingResult, productDetails, purchase, purchaseType).run()
        }
    }

    private fun onOneTimeProductDetails(
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // The purchase's first product id is matched. A miss has already notified pay failure, so
        // only a match is consumed.
        val productDetails = findProductDetails(billingResult, productDetailsList, purchase.products.first(), BillingClient.ProductType.INAPP)
        if (productDetails != null) {
            scope.launch(Dispatchers.Main) {
                consumeOneTimePurchase(purchase, productDetails, purchaseType)
            }
        }
    }

    /**
     * check is SubActive
     */
    fun checkSubsActive(onCompleteUpdate: (isVip: Boolean) -> Unit) {
        // Answers whether the first owned subscription counts as active. No purchases gives false;
        // otherwise, details of its first product are fetched and verifySubsPurchase decides.
        queryPurchases(BillingClient.ProductType.SUBS) { billingResult, list ->
            onSubsPurchasesQueried(onCompleteUpdate, billingResult, list)
        }
    }

    private fun onSubsPurchasesQueried(
        onCompleteUpdate: (isVip: Boolean) -> Unit,
        billingResult: BillingResult?,
        list: List<Purchase>
    ) {
        if (list.isNotEmpty()) {
            // Only the first purchase is checked, so with two subscriptions the second is ignored.
            val purchase = list[0]
            queryProductDetails(purchase.products[0], BillingClient.ProductType.SUBS) { result1, list1 ->
                verifySubsPurchase(purchase, onCompleteUpdate, result1, list1)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    private fun verifySubsPurchase(
        purchase: Purchase,
        onCompleteUpdate: (isVip: Boolean) -> Unit,
        billingResult: BillingResult?,
        detailsList: List<ProductDetails>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            // A purchased but unacknowledged subscription answers false without asking the server.
            // An acknowledged one with offers is sent to the server as type 0, priced from the
            // first pricing phase of the first offer, and the server's verdict decides the answer
            // through restoreAnswer.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                onCompleteUpdate(false)
            } else if (productDetails.subscriptionOfferDetails != null) {
                val params = VerifySubRequest(
                    product_id = purchase.products[0],
                    iap_token = purchase.purchaseToken,
                    price = productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice,
                    order_id = purchase.orderId ?: "",
                    type = 0,
                )
                IapVipStatusHelper.verifyPurchase(application, params, productDetails, PurchaseType.OLD, restoreAnswer(onCompleteUpdate))
            } else {
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Queries details for every id with one shared type; with no client, the listener is not
     * called.
     */
    fun queryProductDetailsList(type: String, idList: List<String>, listener: ProductDetailsResponseListener) {
        val productList = arrayListOf<QueryProductDetailsParams.Product>()
        for (id in idList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
            )
        }
        billingClient?.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
            listener
        )
    }

    /**
     * check inapp purchase
     */
    fun checkInappPurchase(onCompleteUpdate: (isVip: Boolean) -> Unit) {
        queryPurchases(BillingClient.ProductType.INAPP) { billingResult, list ->
            acknowledgeOneTimeList(onCompleteUpdate, billingResult, list)
        }
    }

    private fun acknowledgeOneTimeList(
        onCompleteUpdate: (isVip: Boolean) -> Unit,
        billingResult: BillingResult?,
        list: List<Purchase>
    ) {
        // onCompleteUpdate can be called once per purchase: each non-lifetime product answers
        // false at once, and each lifetime one answers later from the server. Example: one
        // non-lifetime and one lifetime purchase give false first, then the server's verdict.
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
            for (purchase in list) {
                if (IapPurchaseConfigHelper.getLifetimeProductIds().contains(purchase.products[0])) {
                    queryProductDetails(purchase.products[0], BillingClient.ProductType.INAPP) { result1, detailsList ->
                        acknowledgeSubsPurchase(purchase, onCompleteUpdate, result1, detailsList)
                    }
                } else {
                    onCompleteUpdate(false)
                }
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * For a PURCHASED one-time product with one-time offer details, sends the purchase to the
     * server as type 1 with that offer's formatted price; every other case answers false.
     */
    private fun acknowledgeSubsPurchase(
        purchase: Purchase,
        onCompleteUpdate: (isVip: Boolean) -> Unit,
        billingResult: BillingResult?,
        detailsList: List<ProductDetails>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    //報備給伺服器端，配合後台配置
                    val params = VerifySubRequest(
                        product_id = purchase.products[0],
                        iap_token = purchase.purchaseToken,
                        price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice,
                        order_id = purchase.orderId ?: "",
                        type = 1,
                    )
                    IapVipStatusHelper.verifyPurchase(application, params, productDetails, PurchaseType.OLD, restoreAnswer(onCompleteUpdate))
                } else {
                    onCompleteUpdate(false)
                }
            } else {
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * State listener actually given to startConnection: setup results go to callback, and a
     * disconnect re-runs init with the same flag.
     */
    class ConnectionCallback(
        private val debugEnabled: Boolean,
        private val callback: (BillingResult) -> Unit
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            callback(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            IapManager.init(IapManager.application, debugEnabled)
        }
    }

    /**
     * Removes the first equal entry and makes the new last entry current. Example: add A, add B,
     * then removing B leaves A current, while removing A instead keeps B current.
     */
    fun removePayListener(listener: IapPayListener) {
        payListeners.remove(listener)
        payListener = payListeners.lastOrNull()
    }

    /**
     * The newest listener takes over pay callbacks; if the same listener is added twice, it needs
     * two removals before it stops being current.
     */
    fun addPayListener(listener: IapPayListener) {
        payListeners.add(listener)
        payListener = payListeners.last()
    }

    /**
     * Matches only each purchase's first product id and returns the first hit; a null list or no
     * match gives null.
     */
    internal fun findPurchase(purchaseList: List<Purchase>?, productId: String): Purchase? {
        purchaseList?.let {
            for (purchase in it) {
                if (purchase.products[0] == productId) {
                    return purchase
                }
            }
        }
        return null
    }

    /**
     * False when the client is missing as well as when it is not connected.
     */
    fun isBillingReady(): Boolean {
        return billingClient?.isReady ?: false
    }

    /**
     * Tells the listener that a subscription or one-time payment is starting and stores the
     * product id and type for the callbacks that follow. It then either processes the owned
     * purchase as OLD or queries details to open the billing flow.
     */
    internal fun startPay(activity: Activity, productType: String, productId: String, purchase: Purchase?) {

        if (productType == BillingClient.ProductType.SUBS) {
            PayCallbacks.notifySubsPayStart(payListener)
        } else {
            PayCallbacks.notifyInappPayStart(payListener)
        }

        // Must run before any asynchronous step, because onPurchasesUpdated routes and reports
        // with these values.
        this.productId = productId
        this.productType = productType

        if (purchase != null) {
            if (productType == BillingClient.ProductType.INAPP) {
                billingOneTimePurchase(purchase, PurchaseType.OLD)
            } else {
                handleSubsPurchase(purchase, PurchaseType.OLD)
            }
            return
        }

        ReportHelper.reportNoPurchases(application, productType)

        ReportHelper.reportQueryProduct(application, productType, productId)

        queryProductDetails(productId, productType) { result, list ->
            onPayProductDetails(productType, productId, activity, result, list)
        }
    }

    /**
     * Reports the query outcome, then launches the flow for the matching details. When none match,
     * the listener gets both the pay failure from findProductDetails and onProductUnavailable.
     */
    private fun onPayProductDetails(
        productType: String,
        productId: String,
        activity: Activity,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ReportHelper.reportQueryProductSuccess(application, productType, productId)
        } else {
            ReportHelper.reportQueryProductFailed(application, productType, productId, billingResult.responseCode, billingResult.debugMessage)
        }
        val productDetails = findProductDetails(billingResult, productDetailsList, productId, productType)
        if (productDetails != null) {
            ReportHelper.reportLaunchBilling(application, productType, productId)
            launchBillingFlow(
                activity, productType, productDetails
            )
        } else {
            payListener?.onProductUnavailable(productType, productId)
        }
    }

    /** The purchase page's names for buying and for the two restores. */
    fun launchPurchase(activity: Activity, productType: String, productId: String) = launchPayWrap(activity, productType, productId)
    /**
     * The restores reuse checkSubsActive and checkInappPurchase, so their answers follow the same
     * rules.
     */
    fun restoreSubscriptions(onCompleteUpdate: (isVip: Boolean) -> Unit) = checkSubsActive(onCompleteUpdate)
    fun restoreInAppPurchases(onCompleteUpdate: (isVip: Boolean) -> Unit) = checkInappPurchase(onCompleteUpdate)

    /** A restore answers with the server's verdict on the owned purchase, not before it. */
    private fun restoreAnswer(onCompleteUpdate: (isVip: Boolean) -> Unit) = object : IapPayListener() {
        // Only onPayResult is overridden: a code equal to PurchaseVerifyError.SUCCESS.value
        // answers true, and any other code answers false.
        override fun onPayResult(code: Int, message: String, request: VerifySubRequest?, productDetails: ProductDetails?, purchaseType: String) =
            onCompleteUpdate(code == PurchaseVerifyError.SUCCESS.value)
    }

    /**
     * Any type other than SUBS is checked as a one-time purchase.
     */
    fun checkPurchaseStatus(onCompleteUpdate: (isVip: Boolean) -> Unit, productType: String) {
        if (productType == BillingClient.ProductType.SUBS) {
            checkSubsActive(onCompleteUpdate)
        } else {
            checkInappPurchase(onCompleteUpdate)
        }
    }

    /**
     * The page is opened from the subscription query's callback; a failed or not-ready query gives
     * an empty list and therefore the general page.
     */
    fun openSubscriptionManagement(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        queryPurchases(BillingClient.ProductType.SUBS) { billingResult, list -> openSubscriptionPage(intent, context, billingResult, list) }
    }

    private fun openSubscriptionPage(intent: Intent, context: Context, billingResult: BillingResult?, list: List<Purchase>) {
        // Exactly one subscription links to that product's page in this package; zero or several
        // open the general subscriptions list.
        if(list.size == 1){
            intent.data = Uri.parse(
                String.format(
                    "https://play.google.com/store/account/subscriptions?product=%s&package=%s", list[0].products[0], context.packageName
                )
            )
        }else{
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        }
        context.startActivity(intent)
    }

    /**
     * Fills each item's localized price and product name from Play, then calls listener once with
     * the response code. An empty list or a missing client answers SERVICE_DISCONNECTED at once
     * with a message and sends no query.
     */
    fun loadProductPrices(
        purchaseItem: MutableList<PurchaseItem>, listener: (code: Int? , message : String) -> Unit){

        if(purchaseItem.isEmpty()){
            listener(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED , "empty purchaseItem")
            return
        }

        val productList = arrayListOf<QueryProductDetailsParams.Product>()
        val products = purchaseItem.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(it.purchaseIapType)
                .build()
        }
        productList.addAll(products)

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()

        queryProductDetailsParams.setProductList(productList)

        if (billingClient == null) {
            listener(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED , "mBillingClient is Null")
            return
        }

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build()){ result, list ->
            onProductPricesQueried(purchaseItem, listener, result, list)
        }
    }

    private fun onProductPricesQueried(
        purchaseItem: List<PurchaseItem>,
        listener: (code: Int?, message: String) -> Unit,
        result: BillingResult,
        products: List<ProductDetails>
    ) {
        for (product in products) {
            // Several items can share one product id, and all of them get the same price. Because
            // of runCatching, an item with no INFINITE_RECURRING phase, where first throws, keeps
            // its old price and name.
            for (item in purchaseItem.filter { it.productId == product.productId }) runCatching {
                val price = if (item.purchaseIapType == BillingClient.ProductType.INAPP) {
                    product.oneTimePurchaseOfferDetails?.formattedPrice
                } else {
                    // Subscriptions take the first offer's first infinitely recurring phase, which
                    // is the renewing price rather than a limited phase.
                    product.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList
                        ?.first { pricingPhase -> pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }
                        ?.formattedPrice
                }
                // A blank or missing price leaves both price and name untouched.
                if (!price.isNullOrBlank()) {
                    item.localFormattedPrice = price
                    //set name
                    item.googleProductName = product.name
                }
            }
        }
        // Called after all items are processed, even when Play answered with an error and nothing
        // was filled.
        listener(result.responseCode, result.debugMessage)
    }

    /**
     * Init query purchased
     */
    fun queryPurchases(productType: String, listener: PurchasesResponseListener) {
        // When the client is not ready, listener gets SERVICE_DISCONNECTED with an empty list
        // right away, on the caller's thread, instead of a Play query.
        if (billingClient?.isReady != true) {
            listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("billing is not ready").build(), emptyList())
            return
        }
        val purchaseParam = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(purchaseParam) { billingResult, purchaseList ->
            onPurchasesQueried(listener, billingResult, purchaseList)
        }
    }

    fun queryPurchaseHistory(productType: String, listener: PurchaseHistoryResponseListener) {
        // Only an explicitly not-ready client returns early; with no client, the null-aware call
        // skips the query as well, and in both cases listener is not called.
        if (billingClient?.isReady == false) {
            return
        }
        val queryParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient?.queryPurchaseHistoryAsync(queryParams, listener)
    }

    private fun onPurchasesQueried(
        listener: PurchasesResponseListener,
        billingResult: BillingResult,
        purchaseList: List<Purchase>
    ) {
        // listener gets the result either way. A failure also sends the current pay listener an
        // ERROR pay failure, even when the query came from a restore rather than a payment.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            listener.onQueryPurchasesResponse(billingResult, purchaseList)
        } else {
            listener.onQueryPurchasesResponse(billingResult, purchaseList)
            payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, billingResult.debugMessage)
        }
    }

    /**
     * Owned purchases found at start are processed as OLD according to their type; an empty list
     * or a failed query is only reported.
     */
    private fun handleOwnedPurchases(productType: String, billingResult: BillingResult, purchaseList: List<Purchase>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchaseList.size > 0) {
                    for (purchase in purchaseList) {
                        if (productType == BillingClient.ProductType.INAPP) {
                            billingOneTimePurchase(purchase, PurchaseType.OLD)
                        } else {
                            handleSubsPurchase(purchase, PurchaseType.OLD)
                        }
                    }
                } else {
                    ReportHelper.reportNoPurchases(application, productType)
                }
            }

            else -> {
                ReportHelper.reportQueryPurchasesFailed(application, billingResult.responseCode, billingResult.debugMessage, productType)
            }
        }
    }

    private fun handleSubsPurchase(purchase: Purchase, purchaseType: String) {
        // An acknowledged subscription counts as already notified only if something was saved
        // under sp_iap_notify_status by an earlier acknowledgement; any non-empty value counts,
        // and it is not compared with this purchase. In that case success is re-sent from the
        // details; otherwise the listener gets a pay failure with a trailing true argument.
        if (purchase.isAcknowledged) {
            val requestStr = StorageHelper.getString("sp_iap_notify_status", "")
            if (requestStr.isNotEmpty()) {
                queryProductDetails(purchase.products[0], BillingClient.ProductType.SUBS) { billingResult, detailsList ->
                    onSubsProductDetails(purchase, purchaseType, billingResult, detailsList)
                }
            } else {
                payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, "purchase has been acknowledged", purchase.products.first(), true)
                ReportHelper.reportPurchaseFailed(application, productType, productId, purchase.purchaseToken, purchase.orderId, 0, "purchase has been acknowledged")
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            ReportHelper.reportPurchased(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)
            reportAcknowledge(purchase, purchaseType)
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            ReportHelper.reportPurchasePending(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)
            payListener?.onPurchaseError(BillingClient.BillingResponseCode.ERROR, "purchase state is pending", purchase.products.first())
        } else {
            payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, "purchase state is not Purchase.PurchaseState.PURCHASED", purchase.products.first())
            ReportHelper.reportPurchaseFailed(application, productType, productId, purchase.purchaseToken, purchase.orderId, 0, "purchase state is ${purchase.purchaseState}")
        }
    }

    /**
     * Same outcome as AcknowledgeSubsPurchaseWrap.handlePurchases, except that an empty list fails
     * with code ERROR and the stored product id instead of code 6.
     */
    private fun onSubsProductDetails(
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult?,
        detailsList: List<ProductDetails>
    ) {
        if (detailsList.isEmpty()) {
            payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, billingResult?.debugMessage, productId)
        } else {
            val productDetails = detailsList[0]
            if (payListener != null) {
                PayCallbacks.notifyPaySuccess(payListener, billingResult, purchase, productDetails, purchaseType)
            } else {
                IapVipStatusHelper.updateVipStatus(purchase, productDetails, purchaseType, BillingClient.ProductType.SUBS)
            }
            ReportHelper.reportPurchaseNotified(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)
        }
    }

    /**
     * Reports the start, then acknowledges; the answer is handled by AcknowledgeSubsPurchaseWrap
     * on the main dispatcher.
     */
    private fun reportAcknowledge(purchase: Purchase, purchaseType: String) {
        ReportHelper.reportAcknowledgeStart(application, productType, productId, purchase.purchaseToken, purchase.orderId, purchaseType)

        acknowledgePurchase(purchase) {
            onAcknowledgeResponse(purchase, purchaseType, it)
        }
    }

    /**
     * Acknowledging tells Play that the purchase was granted; with no client, nothing is sent and
     * listener is not called.
     */
    private fun acknowledgePurchase(purchase: Purchase, listener: AcknowledgePurchaseResponseListener) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }

    private fun onAcknowledgeResponse(purchase: Purchase, purchaseType: String, it: BillingResult) {
        scope.launch(Dispatchers.Main) {
            AcknowledgeSubsPurchaseWrap(it, purchase, purchaseType).run()
        }
    }

    /**
     * Used by AcknowledgeSubsPurchaseWrap when acknowledgement fails; the failure carries code
     * ERROR and the purchase's first product.
     */
    internal fun handleAcknowledgeFailure(purchase: Purchase, it: BillingResult) {
        payListener?.onPayFailed(BillingClient.BillingResponseCode.ERROR, it.debugMessage, purchase.products.first())
    }

}
