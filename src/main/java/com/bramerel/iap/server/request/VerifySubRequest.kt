package com.bramerel.iap.server.request

import com.bramerel.networklibrary.http.librequest.BaseRequest

/**
 * Body of the purchase verification sent to the server: type 0 is a subscription, 1 a one-time
 * product.
 */
class VerifySubRequest(
    val product_id: String,
    val iap_token: String,
    val price: String,
    val order_id: String,
    val type: Int,
) : BaseRequest() {
    var entrance: String = ""
    val extraParams: HashMap<String, String> = HashMap()
}
