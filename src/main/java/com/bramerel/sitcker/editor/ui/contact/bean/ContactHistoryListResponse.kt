package com.bramerel.sitcker.editor.ui.contact.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields have defaults, so a missing "messages" key parses as an empty list.
 */
data class ContactHistoryListResponse(
    @SerializedName("messages")
    val messages: List<ContactMessage> = arrayListOf()
) : Serializable
