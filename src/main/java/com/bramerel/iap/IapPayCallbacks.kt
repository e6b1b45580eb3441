package com.bramerel.iap

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult as bucovina_2
import com.bramerel.iap.server.request.VerifySubRequest

/**
 * Overrides inherit the default arguments declared here and cannot redeclare them. A purchase
 * that went through is sent to the server for verification unless an override handles it; the
 * verdict comes back through onPayResult.
 */
open class IapPayCallbacks {

    /**
     * 订阅商品支付失败
     */
    open fun onSubsFailure(errorCode: Int, msg: String?, skuType: String = "", errorType: Boolean = false) {}

    /**
     * 消耗品商品支付失败
     */
    open fun onOneTimePurchaseFailure(errorCode: Int, msg: String, skuType: String = "") {}

    /**
     * code is a PurchaseVerifyError value. request and productDetails may be null, so
     * implementations must handle that.
     */
    open fun onPayResult(code: Int, message: String, request: VerifySubRequest?, productDetails: ProductDetails?, purchaseType: String) {}

    /**
     * 支付成功
     */
    open fun onPurchaseSuccess(productDetail: ProductDetails, purchase: Purchase, purchaseType: String) = IapVipStatusHelper.updateVipStatus(purchase, productDetail, purchaseType, productDetail.productType, this) //purchaseType: new 当前新购  old 旧订单补发

    open fun onVerifyFailure(error: String, orderGiveAwayType: String) {}

    open fun onClose() {}

    open fun onBillingError(error: bucovina_2?, purchase: Purchase, productDetail: ProductDetails, purchaseType: String) = IapVipStatusHelper.updateVipStatus(purchase, productDetail, purchaseType, productDetail.productType, this)  //new 当前新购  old 旧订单补发

    open fun onReset() {}

    /**
     * Google Play billing could not be reached, or the product is not available there.
     */
    open fun onGPConnectionFailure(productType: String, productId: String) {}

    fun onPayFailed(errorCode: Int, msg: String?, productId: String = "", fromRestore: Boolean = false) = onSubsFailure(errorCode, msg, productId, fromRestore)
    fun onPurchaseError(errorCode: Int, msg: String, productId: String) = onOneTimePurchaseFailure(errorCode, msg, productId)
    fun onPayError(errorCode: Int, msg: String, productId: String) = onOneTimePurchaseFailure(errorCode, msg, productId)
    fun onProductUnavailable(productType: String, productId: String) = onGPConnectionFailure(productType, productId)
    fun onBillingUnavailable(productType: String, productId: String) = onGPConnectionFailure(productType, productId)
}
