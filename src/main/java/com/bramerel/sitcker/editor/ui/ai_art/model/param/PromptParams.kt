/*
 * Holds a size, default 512, and a list of ages, default the single value 50, under the Gson key
 * target_ages.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptParams(
    @SerializedName("size")
    var size: Int = 512,
    @SerializedName("target_ages")
    var ages: List<Int> = listOf(50)
) : Parcelable
