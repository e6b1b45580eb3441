/*
 * Parcelable Gson model of one template layer; every property has a default, so absent JSON keys
 * leave empty strings and a zeroed LayerInfo.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Layer(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("kind")
    val kind: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("layer_info")
    val layerInfo: LayerInfo = LayerInfo()
) : Parcelable
