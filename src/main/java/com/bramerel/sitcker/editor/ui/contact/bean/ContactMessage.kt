package com.bramerel.sitcker.editor.ui.contact.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Transient fields are local only. Gson skips them, and Java deserialization leaves them as 0,
 * null or false instead of these defaults.
 */
data class ContactMessage(
    @Transient
    var messageId: Long = 0L,

    @SerializedName("text")
    var text: String = "",

    @SerializedName("image")
    var image: String = "",

    @SerializedName("comment_time")
    var commentTime: Long = 0,

    @SerializedName("message_type")
    var messageType: String = "",

    @Transient
    var state: Int = 1,

    @Transient
    var topic: List<String> = listOf(),

    @Transient
    var isAuto: Boolean = false,

    @SerializedName("is_reviewed")
    val isReviewed: Boolean = false
) : Serializable
