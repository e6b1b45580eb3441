package com.bramerel.iap

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.bucovina_2
import com.bramerel.iap.server.request.VerifySubRequest

/**
 * Overrides inherit the default arguments declared here and cannot redeclare them.
 */
abstract class IapPayCallbacks {

    /**
     * 订阅商品支付失败
     */
    abstract fun onSubsFailure(errorCode: Int, msg: String?, skuType: String = "", errorType: Boolean = false)

    /**
     * 消耗品商品支付失败
     */
    abstract fun onOneTimePurchaseFailure(errorCode: Int, msg: String, skuType: String = "")

    /**
     * code is a PurchaseVerifyError value. request and productDetails may be null, so
     * implementations must handle that.
     */
    abstract fun onPayResult(code: Int, message: String, request: VerifySubRequest?, productDetails: ProductDetails?, purchaseType: String)

    /**
     * 支付成功
     */
    abstract fun onPurchaseSuccess(productDetail: ProductDetails, purchase: Purchase, purchaseType: String) //purchaseType: new 当前新购  old 旧订单补发

    abstract fun onVerifyFailure(error: String, orderGiveAwayType: String)

    abstract fun onClose()

    abstract fun onBillingError(error: bucovina_2?, purchase: Purchase, productDetail: ProductDetails, purchaseType: String)  //new 当前新购  old 旧订单补发

    abstract fun onReset()
}
