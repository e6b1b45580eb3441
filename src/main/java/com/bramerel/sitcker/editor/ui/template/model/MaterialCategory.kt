package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One tab of editor materials (stickers, backgrounds, hairstyles, filters) of a kind.
 */
@Parcelize
data class MaterialCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
) : Parcelable
