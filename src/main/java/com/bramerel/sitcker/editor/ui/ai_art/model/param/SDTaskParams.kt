/*
 * Same serialized keys as SDTaskMultiParams, but convert_image_url is a single nullable string,
 * and every field is mutable and defaults to null.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the primary-constructor properties.
 */
@Parcelize
data class SDTaskParams(
    @SerializedName("tpl_id") var tplId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("image_scale") var imageScale: String? = null,
    @SerializedName("convert_image_url") var convertImageUrl: String? = null,
    @SerializedName("skin_prompt") var skinPrompt: String? = null,
    @SerializedName("gender_prompt") var genderPrompt: String? = null,
    @SerializedName("prompt") var prompt: String? = null
): Parcelable
