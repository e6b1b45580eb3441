package com.bramerel.iap.server.response.purchase

/**
 * The promotion a user's purchase offer belongs to, reported as the user's A/B group.
 */
class ComboInfo {
    var promotionName: String = ""
    var groupIndex: String = ""
}
