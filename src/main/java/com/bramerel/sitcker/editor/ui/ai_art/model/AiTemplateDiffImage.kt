/*
 * Holds a type string and two image strings read from JSON by Gson, and is Parcelable.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiTemplateDiffImage(
    @SerializedName("diff_type")
    var diffType : String = "1",
    @SerializedName("diff_img_l")
    var diffImgL: String = "",
    @SerializedName("diff_img_r")
    var diffImgR : String = ""
) : Parcelable {
}
