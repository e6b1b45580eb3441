package com.bramerel.sitcker.editor.ui.contact.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to empty strings, so absent keys parse as empty.
 */
data class ContactTopic(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("reply")
    val reply: String = ""
) : Serializable
