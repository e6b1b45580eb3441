/*
 * Pairs a task id with a report kind under the Gson keys task_id and report_kind, and both start
 * as null.
 */
package com.bramerel.sitcker.editor.ui.ai_art.model.param

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportSdTaskParams(
    @SerializedName("task_id") var taskId: String? = null,
    @SerializedName("report_kind") var reportKind: String? = null
) : Parcelable
