/*
 * Maps a JSON template object onto Kotlin properties through Gson SerializedName keys, and is
 * Parcelable through Parcelize. Every property has a default, so the class also has a no-argument
 * constructor.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiArtTemplateResponse(
    @SerializedName("id")
    var id : String = "",
    @SerializedName("name")
    var name : String = "",
    @SerializedName("is_nsfw")
    var isNsfw : Int = 0,
    @SerializedName("cover_webp")
    var coverWebp : String = "",
    @SerializedName("cover_preview")
    var coverPreview : String = "",
    @SerializedName("tag_id")
    var tagId : String = "",
    @SerializedName("tpl_type")
    var tplType : String? = "",
    @SerializedName("diff_img")
    var diffImg : AiTemplateDiffImage = AiTemplateDiffImage(),
    @SerializedName("content_tag_id")
    var contentTagId : String = "",
    @SerializedName("is_vip_tpl")
    var isVipTpl : Int = 0
) : Parcelable {
}
