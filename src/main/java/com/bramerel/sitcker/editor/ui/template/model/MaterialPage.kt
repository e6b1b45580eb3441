package com.bramerel.sitcker.editor.ui.template.model

import com.google.gson.annotations.SerializedName

/**
 * One page of materials of a category; total counts all materials of the category.
 */
data class MaterialPage(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("materials")
    val materials: List<MaterialBean>? = listOf(),
) {
    fun items(): List<MaterialBean> = materials ?: listOf()
}
