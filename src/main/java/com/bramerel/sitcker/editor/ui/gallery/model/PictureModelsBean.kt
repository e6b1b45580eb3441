/*
 * Parcelable entry pairing a cover with a model string, which Gson reads from the JSON keys
 * "cover" and "model".
 */
package com.bramerel.sitcker.editor.ui.gallery.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PictureModelsBean(
    @SerializedName("cover")
    val cover: String = "",

    @SerializedName("model")
    val model: String = ""
) : Parcelable
