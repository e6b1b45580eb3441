package com.bramerel.iap.server.response.purchase

/**
 * The subscription config: the products of the pop-up, of the purchase page and of the random
 * discount, each page in a default, a new-user and a holiday variant.
 */
class PurchaseConfigResponse {
    var popUpBean: PurchasePages = PurchasePages()
    var purchasePageBean: PurchasePages = PurchasePages()
    var randomDiscountBean: PurchaseGroup = PurchaseGroup()
}

class PurchasePages {
    var default: PurchaseGroup = PurchaseGroup()
    var newUser: PurchaseGroup = PurchaseGroup()
    var holiday: PurchaseGroup = PurchaseGroup()
}

class PurchaseGroup {
    var purchaseList: MutableList<PurchaseItem> = mutableListOf()
}
