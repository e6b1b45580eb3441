/*
 * A style entry that Gson fills from snake_case JSON keys and that can be passed as a Parcelable.
 * Each property defaults to an empty string, or to 0 for the VIP flag.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties into the parcel, so the empty class body adds
 * nothing to it.
 */
@Parcelize
data class StyleTemplate(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("kind")
    val kind: String = "",
    @SerializedName("cover_webp")
    val coverWebp: String = "",
    @SerializedName("cover_preview")
    val coverPreview: String = "",
    @SerializedName("tag_id")
    val tagId: String = "",
    @SerializedName("is_vip_tpl")
    val isVipTpl: Int = 0,

    ) : Parcelable {



}
