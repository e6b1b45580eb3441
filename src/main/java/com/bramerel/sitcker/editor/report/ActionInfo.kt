package com.bramerel.sitcker.editor.report

import com.google.gson.annotations.SerializedName

/**
 * One template action (show, click, use, export) sent in [ActionParams] to the action report;
 * [extra] holds [ActionExtraInfo] as JSON text.
 */
class ActionInfo {
    @SerializedName("template_id")
    var templateId: String = ""

    @SerializedName("action_type")
    var actionType: String = ""

    @SerializedName("time")
    var time: Long = 0L

    @SerializedName("extra")
    var extra: String = ""

    override fun toString(): String {
        return "ActionInfo(templateId=$templateId, actionType=$actionType, time=$time, extra=$extra)"
    }
}
