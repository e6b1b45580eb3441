/*
 * Gson-mapped, parcelable style group holding tag fields and its style templates, with empty
 * defaults for any keys the JSON omits.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiStyleResponse(
    @SerializedName("tag_id")
    val tagId: String = String(),
    @SerializedName("tag_name")
    val tagName: String = String(),
    @SerializedName("tag_type")
    val tagType: String = String(),
    @SerializedName("templates")
    val templates: List<StyleTemplate> = listOf(),
) : Parcelable
