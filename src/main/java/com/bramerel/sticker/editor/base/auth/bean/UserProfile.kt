package com.bramerel.sticker.editor.base.auth.bean

import com.google.gson.annotations.SerializedName

/** Profile of the signed-in user as the sign-in reply gives it. */
class UserProfile {
    @SerializedName("is_visitor")
    var isVisitor: Boolean = false
}
