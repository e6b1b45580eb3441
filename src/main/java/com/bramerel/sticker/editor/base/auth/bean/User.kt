package com.bramerel.sticker.editor.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The signed-in user, stored under sp_key_auth_user (stack B reads uid and token from there). */
class User {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    /** How the user signed in, e.g. "visitor". */
    @SerializedName("login_with")
    var loginWith: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null

    /** The profile, or an empty one when the server sent none. */
    val userProfile: UserProfile
        get() = profile ?: UserProfile()
}
