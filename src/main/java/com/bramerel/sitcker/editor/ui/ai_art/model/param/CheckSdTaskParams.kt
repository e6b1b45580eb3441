/*
 * Wraps one nullable task id under the Gson key task_id, also passable as a Parcelable.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckSdTaskParams(
    @SerializedName("task_id") var taskId: String? = null,
) : Parcelable
