package com.bramerel.sitcker.editor.ui.template.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One material: coverUrl is its thumbnail, materialUrl the file applied; proType 1 marks a VIP
 * material.
 */
@Parcelize
data class MaterialBean(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("cover_url")
    val coverUrl: String? = "",
    @SerializedName("material_url")
    val materialUrl: String = "",
    @SerializedName("vip_type")
    val proType: Int = 0,
) : Parcelable
