/*
 * Stateless relay that hands purchase events to an optional IapPayCallbacks listener, doing
 * nothing when the listener is null. Each method calls one listener method and passes its
 * arguments through unchanged. Failures are routed to the one-time or the subscription failure
 * callback by the product type string.
 */
package com.bramerel.iap

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult as bucovina_2
import com.android.billingclient.api.ProductDetails as hydraemic_2
import com.bramerel.iap.IapPayCallbacks as IapPayListener

object IapPayDispatcher {

    fun onInAppPurchased(
        listener: IapPayListener?,
        productDetails: hydraemic_2,
        purchase: Purchase,
        purchaseType: String
    ) {
        listener?.onPurchaseSuccess(productDetails, purchase, purchaseType)
    }

    fun notifyPaySuccess(
        listener: IapPayListener?,
        subscriptionOfferDetail: bucovina_2?,
        purchase: Purchase,
        productDetail: hydraemic_2,
        purchaseType: String
    ) {
        listener?.onBillingError(
            subscriptionOfferDetail,
            purchase,
            productDetail,
            purchaseType
        )
    }

    fun notifyPayFailed(
        listener: IapPayListener?,
        productType: String,
        productId: String,
        errorCode: Int,
        errorMsg: String
    ) {
        // A null listener ends the call here, before the product type is read, so neither failure
        // callback fires.
        listener ?: return
        // Only the exact string "inapp" takes the one-time path; "subs" or any other value goes to
        // onSubsFailure.
        if (productType == "inapp") {
            listener.onOneTimePurchaseFailure(errorCode, errorMsg, productId)
        } else {
            listener.onSubsFailure(errorCode, errorMsg, productId)
        }
    }

    fun notifySubsPayStart(listener: IapPayListener?) {
        listener?.onClose()
    }

    fun notifyInappPayStart(listener: IapPayListener?) {
        listener?.onReset()
    }

}
