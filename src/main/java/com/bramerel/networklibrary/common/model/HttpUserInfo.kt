package com.bramerel.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/** uid and token of the signed-in user, read from the stored user (key sp_key_auth_user). */
class HttpUserInfo(
    @SerializedName("uid") val uid: String = "",
    @SerializedName("token") val token: String = "",
)
