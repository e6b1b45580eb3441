package com.bramerel.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every stack A (Retrofit) reply: `{"code":0,"message":"","data":{...}}`. Codes 0, 7
 * and 8 count as success (see DataSourceExtension and ResponseExt.unwrap).
 */
data class BaseResponse<T>(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: T? = null,
)
