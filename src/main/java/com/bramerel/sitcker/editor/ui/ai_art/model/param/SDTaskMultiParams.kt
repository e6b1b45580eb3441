/*
 * Mutable request fields that Gson maps to the annotated snake_case keys and that Parcelize lets
 * pass through Android Intents or Bundles.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Here convert_image_url holds a list of strings, which defaults to an empty list rather than
 * null.
 */
@Parcelize
data class SDTaskMultiParams(
    @SerializedName("tpl_id") var tplId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("image_scale") var imageScale: String? = null,
    @SerializedName("convert_image_url") var convertImageUrl: List<String> = emptyList(),
    @SerializedName("skin_prompt") var skinPrompt: String? = null,
    @SerializedName("gender_prompt") var genderPrompt: String? = null,
    @SerializedName("prompt") var prompt: String? = null
): Parcelable
