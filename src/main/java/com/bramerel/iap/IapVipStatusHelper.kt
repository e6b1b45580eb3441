/*
 * Sends a completed Google Play purchase to the server at baseUrl + "/pay/gp" and passes the
 * verdict on to listeners. updateVipStatus builds a VerifySubRequest from the Purchase and hands
 * it to verifyPurchase on an IO coroutine. verifyPurchase saves the request and product details
 * before the network call, so an order that gets no answer stays stored and resendPendingOrder can
 * replay it later as "old". The server code decides whether the stored request is cleared, what
 * finish listeners hear and which PurchaseVerifyError the IapPayCallbacks gets; status listeners
 * get the raw code. A shared requesting flag drops calls that arrive while a request is in flight.
 */
package com.bramerel.iap

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.iap.IapPayCallbacks as IapPayListener
import com.bramerel.iap.listener.ResultListener as ValueListener
import com.bramerel.iap.report.PurchaseFlowReport as PurchaseReporter
import com.bramerel.iap.report.ProductDetailsReport as PurchaseSuccessReport
import com.bramerel.iap.report.PurchasePageReporter as ReportExtras
import com.bramerel.iap.server.request.VerifySubRequest
import com.bramerel.iap.server.response.VipStatusResponse
import com.bramerel.networklibrary.http.librequest.HttpRequester as HttpRequest
import com.bramerel.networklibrary.initializer.config.NetworkConfig as ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 验证 服务端返回的是否为 VIP
 */
object IapVipStatusHelper {
    /**
     * Set just before the HTTP post and cleared at the end of its callback; while true,
     * verifyPurchase returns without reporting, saving or notifying anyone.
     */
    private var requesting: Boolean = false
    /**
     * IO-dispatcher scope, used only by updateVipStatus to start verification off the caller's
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Public and nullable; it stays null until the first addFinishListener, and notifyFinish does
     * nothing while it is null.
     */
    var finishListeners: ArrayList<ValueListener<Boolean>>? = null
    private var statusListeners: ArrayList<ValueListener<Int>>? = null

    fun addStatusListener(listener: ValueListener<Int>) {
        if (statusListeners == null) {
            statusListeners = ArrayList()
        }

        // Adding a listener that is already present does nothing, so it is called at most once per
        // result.
        if (statusListeners!!.contains(listener).not()) {
            statusListeners!!.add(listener)
        }
    }

    fun removeStatusListener(listener: ValueListener<Int>) {
        statusListeners?.remove(listener)
    }

    fun addFinishListener(onFinishListener: ValueListener<Boolean>) {
        if (finishListeners == null) {
            finishListeners = ArrayList()
        }
        if (finishListeners!!.contains(onFinishListener).not()) {
            finishListeners!!.add(onFinishListener)
        }
    }

    fun removeFinishListener(onFinishListener: ValueListener<Boolean>) {
        finishListeners?.remove(onFinishListener)
    }

    /**
     * success = true，表示 服务器订单校验通过
     */
    fun notifyFinish(success: Boolean) {
        // Listeners are called in the order they were added.
        finishListeners?.forEach {
            it.onResult(success)
        }
    }

    private fun notifyStatus(status: Int) {
        statusListeners?.forEach {
            it.onResult(status)
        }
    }

    fun verifyPurchase(
        context: Context,
        request: VerifySubRequest,
        productDetails: ProductDetails,
        purchaseType: String,
        listener: IapPayListener? = null
    ) {
        if (requesting) {
            return
        }
        var productType: String = ""
        // Maps request.type to the product type string used in reports: 0 gives "subs", 1 gives
        // "inapp", and any other value leaves it empty.
        if (request.type == 0) {
            productType = "subs"
        } else if (request.type == 1) {
            productType = "inapp"
        }
        PurchaseReporter.reportPurchaseStart(context, productType, request.product_id, request.iap_token, request.order_id, purchaseType)

        // The reporter's page entrance overwrites the request's own value only when it is
        // non-empty; otherwise the field is sent as it came.
        if (ReportExtras.pageEntrance.isNotEmpty()) {
            request.entrance = ReportExtras.pageEntrance
        }

        // Extras replace rather than merge, because the request's existing extraParams are cleared
        // first.
        if (ReportExtras.extras.isNotEmpty()) {
            request.extraParams.clear()
            ReportExtras.extras.forEach {
                request.extraParams.put(it.key, it.value)
            }
        }

        //上报服务器 未成功之前，先保存到本地，方便重试
        CacheStorage.putString(IapSpKeys.serverOrderInfoKey, Gson().toJson(request))
        // Product details are saved too because resendPendingOrder needs both; nothing in this
        // object removes this key, so it holds the most recently saved product.
        CacheStorage.putString(IapSpKeys.productDetailsKey, Gson().toJson(productDetails))

        // When offline, the order stays saved for a later resend, requesting is left unset and the
        // callback gets NO_NETWORK; finish and status listeners are not told.
        if (!NetworkUtils.isConnected()) {
            listener?.onPayResult(PurchaseVerifyError.NO_NETWORK.value, "network is not connected", request, productDetails, purchaseType)
            return
        }
        val requestUrl = ServerConfig.baseUrl + "/pay/gp"
        requesting = true
        HttpRequest.getInstance().postJson<VipStatusResponse>(requestUrl, request, VipStatusResponse::class.java) { response ->
            if (response.code == 0) {
                CacheStorage.remove(IapSpKeys.serverOrderInfoKey)
                CacheStorage.remove(IapSpKeys.notifyStatusKey)
                if (response.data != null) {
                    notifyFinish(true)
                } else {
                    // 无VIP
                    notifyFinish(false)
                }
                PurchaseReporter.reportVerifySuccess(context, productType, request.product_id, request.iap_token, request.order_id, purchaseType)
                PurchaseSuccessReport.reportPurchase(context, productType, productDetails, request.product_id, request.order_id)
                listener?.onPayResult(PurchaseVerifyError.SUCCESS.value, "", request, productDetails, purchaseType)
            } else if (response.code == 82) {
                CacheStorage.remove(IapSpKeys.serverOrderInfoKey)
                CacheStorage.remove(IapSpKeys.notifyStatusKey)
                PurchaseReporter.reportVerifyResult(context, productType, request.product_id, request.iap_token, request.order_id, response.code, response.message, purchaseType)
                notifyFinish(true)
                listener?.onPayResult(PurchaseVerifyError.SUCCESS.value, "", request, productDetails, purchaseType)
            } else if (response.code == 81) {
                CacheStorage.remove(IapSpKeys.serverOrderInfoKey)
                CacheStorage.remove(IapSpKeys.notifyStatusKey)
                notifyFinish(false)
                // 无VIP
                PurchaseReporter.reportVerifyResult(context, productType, request.product_id, request.iap_token, request.order_id, response.code, response.message, purchaseType)
                listener?.onPayResult(PurchaseVerifyError.IAP_TOKEN_ERROR.value, "", request, productDetails, purchaseType)
            } else {
                PurchaseReporter.reportVerifyResult(context, productType, request.product_id, request.iap_token, request.order_id, response.code, response.message, purchaseType)
                // 无VIP
                notifyFinish(false)
                listener?.onPayResult(PurchaseVerifyError.ERROR.value, "", request, productDetails, purchaseType)
            }
            // Status listeners get the raw server code in every branch, after the callback has
            // run.
            notifyStatus(response.code)
            // Cleared last, so a verifyPurchase started from inside any listener above is still
            // dropped.
            requesting = false
        }
    }

    fun pendingVerifyRequest(): VerifySubRequest? {
        val json = CacheStorage.getString(IapSpKeys.serverOrderInfoKey, "")
        // getString may yield null or an empty string, and both mean there is no pending order.
        return if (json.isNullOrEmpty().not()) {
            Gson().fromJson(json, VerifySubRequest::class.java)
        } else {
            null
        }
    }

    fun resendPendingOrder(context: Context) {
        val request: VerifySubRequest? = pendingVerifyRequest()
        val productDetails: ProductDetails? = loadProductDetails()
        // Nothing is replayed unless the request, its product details and a non-empty order id are
        // all stored.
        if (request == null || productDetails == null || request.order_id.isNullOrEmpty()) {
            return
        }
        // Replayed as "old" with no IapPayCallbacks, so only the finish and status listeners learn
        // the outcome.
        verifyPurchase(context, request, productDetails, "old")
    }

    fun updateVipStatus(purchase: Purchase, productDetail: ProductDetails, purchaseType: String, type: String, listener: IapPayListener? = null) {
        val orderId: String? = purchase.orderId
        // Page events 31 for "new" and 41 for "old" are logged only when the order id contains
        // "GPA"; a null order id or any other purchaseType logs nothing.
        if (orderId?.contains("GPA") == true) {
            if (purchaseType == "new") {
                ReportExtras.logPage(IapManager.appContext(), 31, type, productDetail.productId)  //新购订单 触发上报
            } else if (purchaseType == "old") {
                ReportExtras.logPage(IapManager.appContext(), 41, type, productDetail.productId)  //旧订单补发成功 触发上报
            }
        }

        var price = ""
        // The price is the formatted price of the first pricing phase of the first subscription
        // offer; one-time products have no subscription offers, so their price stays empty.
        if (productDetail.subscriptionOfferDetails != null && productDetail.subscriptionOfferDetails!!.size > 0) {
            val phase = productDetail.subscriptionOfferDetails!![0]
            price = (phase.pricingPhases.pricingPhaseList[0]).formattedPrice
        }

        scope.launch {
            // A null order id becomes an empty string, which resendPendingOrder later treats as
            // nothing to replay.
            val order_id = purchase.orderId ?: ""
            // Only the first product id of the purchase is sent.
            val request = VerifySubRequest(
                purchase.products.first(),
                purchase.purchaseToken,
                price,
                order_id,
                0
            )
            IapVipStatusHelper.verifyPurchase(IapManager.appContext(), request, productDetail, purchaseType, listener)
        }
    }

    /**
     * 加载商品信息
     */
    private fun loadProductDetails(): ProductDetails? {
        val productDetailsJson = CacheStorage.getString(IapSpKeys.productDetailsKey, "")
        return if (productDetailsJson.isNullOrEmpty().not()) {
            // A stored value that no longer parses yields null instead of throwing, which makes
            // resendPendingOrder skip.
            try {
                Gson().fromJson(productDetailsJson, ProductDetails::class.java)
            } catch (thr: Throwable) {
                null
            }
        } else {
            null
        }
    }
}
