/*
 * Parcelable category kept in the app; its url JSON key maps to an Int drawable resource id, and
 * no property has a default.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalTemplateCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    @DrawableRes
    val image: Int,
) : Parcelable
