package com.bramerel.iap.server.response

import com.google.gson.annotations.SerializedName

/**
 * The server's VIP answer. expireTime is in milliseconds.
 */
class VipStatusResponse {
    @SerializedName("is_vip")
    var isVip: Boolean = false

    @SerializedName("vip_level")
    var vipLevel: Int = 0

    @SerializedName("expire_time")
    var expireTime: Long = -1L
}
