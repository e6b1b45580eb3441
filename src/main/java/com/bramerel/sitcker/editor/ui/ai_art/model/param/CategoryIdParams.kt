/*
 * Holds one category id that Gson reads and writes under the key tag_id.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryIdParams(
    @SerializedName("tag_id")
    var categoryId: String? = null
):Parcelable
