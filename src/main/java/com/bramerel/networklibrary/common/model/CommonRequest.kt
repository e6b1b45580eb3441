/*
 * A plain holder that Gson turns into the request body. Each property is written under its
 * SerializedName, which can differ from the property name: rooted is sent as is_rooted and vpnUsed
 * as is_vpn_used. Nothing is filled here; every field starts as null, 0 or false until a caller
 * sets it.
 */
package com.bramerel.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * Common fields of every stack A request body (RequestContent.withCommon): device, app, install
 * attribution, VIP state and the signed-in user. Names match stack B's BaseRequest.
 */
class CommonRequest {
    /**
     * With Gson's default settings an unset null string is left out of the JSON. ts, inst_ts and
     * the three booleans are always written, as 0 or false when unset.
     */
    @SerializedName("did") var did: String? = null
    @SerializedName("gaid") var gaid: String? = null
    @SerializedName("mcc") var mcc: String? = null
    @SerializedName("mnc") var mnc: String? = null
    @SerializedName("lang") var lang: String? = null
    @SerializedName("cv") var cv: String? = null
    @SerializedName("ts") var ts: Long = 0
    @SerializedName("pkg") var pkg: String? = null
    @SerializedName("is_rooted") var rooted: Boolean = false
    @SerializedName("is_vpn_used") var vpnUsed: Boolean = false
    @SerializedName("phone_brand") var phoneBrand: String? = null
    @SerializedName("phone_model") var phoneModel: String? = null
    @SerializedName("os_ver") var osVer: String? = null
    @SerializedName("install_source") var installSource: String? = null
    @SerializedName("inst_ts") var instTs: Long = 0
    @SerializedName("vip_status") var vipStatus: Boolean = false
    @SerializedName("utm_source") var utmSource: String? = null
    @SerializedName("utm_campaign") var utmCampaign: String? = null
    @SerializedName("utm_medium") var utmMedium: String? = null
    @SerializedName("utm_content") var utmContent: String? = null
    @SerializedName("utm_country") var utmCountry: String? = null
    @SerializedName("utm_creative_id") var utmCreativeId: String? = null
    /**
     * uid and token stay null until set, so under Gson's defaults a request made with no signed-in
     * user omits them.
     */
    @SerializedName("uid") var uid: String? = null
    @SerializedName("token") var token: String? = null
}
