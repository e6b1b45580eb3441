package com.bramerel.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * One host block of http_yolo_config.json: the host, the asset holding the x-token bytes, the
 * x-token header value and the HMAC key. The token bytes are read from the asset after loading.
 */
class HttpConfigModel(
    @SerializedName("hostUrl") private val hostUrl: String = "",
    @SerializedName("assetsResXTokenName") private val assetsResXTokenName: String = "",
    @SerializedName("headerXToken") private val headerXToken: String = "",
    @SerializedName("hmacMd5Key") private val hmacMd5Key: String = "",
) {
    @Transient
    private var rawXTokenByteArray: ByteArray? = null

    fun hostUrl(): String = hostUrl
    fun assetsResXTokenName(): String = assetsResXTokenName
    fun headerXToken(): String = headerXToken
    fun hmacMd5Key(): String = hmacMd5Key
    fun rawXTokenByteArray(): ByteArray? = rawXTokenByteArray
    fun rawXTokenByteArray(bytes: ByteArray?) {
        rawXTokenByteArray = bytes
    }

    /** The app key sent by stack B (header APP_KEY) is the config's x-token value. */
    fun getAppKey(): String = headerXToken
}

/** The whole http_yolo_config.json: the business and the common host. */
class HttpYoloConfigModel(
    @SerializedName("httpBusiness") val httpBusiness: HttpConfigModel = HttpConfigModel(),
    @SerializedName("httpCommon") val httpCommon: HttpConfigModel = HttpConfigModel(),
)
