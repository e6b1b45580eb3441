package com.bramerel.iap.server.response.purchase

/**
 * One product of the config. purchaseIapType is the billing type ("inapp" or "subs"); type
 * "lifetime" marks a one-time product that makes the user VIP for good. localFormattedPrice and
 * googleProductName are filled from the billing product details.
 */
class PurchaseItem {
    var productId: String = ""
    var purchaseIapType: String = ""
    var type: String = ""
    var price: String = ""
    var productType: String = ""
    var buttonTitle: String = ""
    var isTrial: Int = 0
    var localFormattedPrice: String = ""
    var googleProductName: String = ""
}
