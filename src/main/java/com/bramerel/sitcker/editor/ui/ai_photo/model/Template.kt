/*
 * A template entry that Gson maps from snake_case keys, linking a tag to a style and exposing
 * read-only aliases for the id and the VIP flag.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson leaves
 * keys missing from the JSON at these values.
 */
@Parcelize
data class Template(
    @SerializedName("tag_id")
    val tagId: String = "",
    @SerializedName("tag_name")
    val tagName: String = "",
    @SerializedName("style_id")
    val styleId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("convert_image")
    val convertImage: String = "",
    @SerializedName("relation_style_id")
    val relationStyleId: String = "",
    @SerializedName("is_vip_tpl")
    val isVipTpl: Int = 0,

    ) : Parcelable {
    /** The id and the VIP flag under the names the screens read. */
    val templateId: String get() = styleId
    /**
     * Like templateId, this is a getter with no backing field, so Parcelize does not write it to
     * the parcel.
     */
    val vipType: Int get() = isVipTpl



}
