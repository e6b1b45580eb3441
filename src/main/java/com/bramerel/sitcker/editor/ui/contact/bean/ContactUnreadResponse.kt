package com.bramerel.sitcker.editor.ui.contact.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * unread stays 0 when the key is absent from the response.
 */
data class ContactUnreadResponse(
    @SerializedName("unread")
    var unread: Int = 0
) : Serializable
