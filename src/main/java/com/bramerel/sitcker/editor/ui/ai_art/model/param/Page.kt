/*
 * Page number and page size are kept as strings, and both default to "0" when not set.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    @SerializedName("page")
    var page: String = "0",
    @SerializedName("size")
    var size: String = "0"
):Parcelable
