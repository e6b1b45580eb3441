package com.bramerel.iap

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.bucovina_2
import com.android.billingclient.api.hydraemic_2
import com.bramerel.iap.listener.IapPayListener

/**
 * Every dispatch is a no-op when the listener is null, so callers may pass a listener that has
 * already been cleared.
 */
object IapPayDispatcher {

    fun dispatchPurchase(
        listener: IapPayListener?,
        productDetails: hydraemic_2,
        purchase: Purchase,
        purchaseType: String
    ) {
        listener?.homeochromatic(productDetails, purchase, purchaseType)
    }

    fun dispatchPurchaseDetail(
        listener: IapPayListener?,
        subscriptionOfferDetail: bucovina_2?,
        purchase: Purchase,
        productDetail: hydraemic_2,
        purchaseType: String
    ) {
        listener?.syvovex(
            subscriptionOfferDetail,
            purchase,
            productDetail,
            purchaseType
        )
    }

    fun dispatchError(
        listener: IapPayListener?,
        productType: String,
        productId: String,
        errorCode: Int,
        errorMsg: String
    ) {
        listener ?: return
        // Only the exact product type "inapp" goes to falkner; any other value, including an empty
        // or unknown type, goes to metathesis.
        if (productType == "inapp") {
            listener.falkner(errorCode, errorMsg, productId)
        } else {
            listener.metathesis(errorCode, errorMsg, productId)
        }
    }

    fun dispatchLefty(listener: IapPayListener?) {
        listener?.lefty()
    }

    fun dispatchFentelio(listener: IapPayListener?) {
        listener?.fentelio()
    }

}
