package com.bramerel.sticker.editor.base.auth

import com.bramerel.sticker.editor.base.auth.bean.UserProfile
import com.google.gson.annotations.SerializedName

/** data of the visitor sign-in reply: {uid, token, profile}. */
class AuthResponse {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null
}
