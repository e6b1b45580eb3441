/*
 * Parcelable Gson model of a layer's geometry: integer canvas and layer sizes plus float x and y
 * positions, each zero when its key is missing.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayerInfo(
    @SerializedName("canvasWidth")
    val canvasWidth: Int = 0,
    @SerializedName("canvasHeight")
    val canvasHeight: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("x")
    val x: Float = 0f,
    @SerializedName("y")
    val y: Float = 0f
) : Parcelable
