package com.bramerel.sitcker.editor.report

import com.google.gson.annotations.SerializedName

/**
 * Context of an [ActionInfo]: the template's tag, where it was used and the user's VIP state.
 */
class ActionExtraInfo {
    @SerializedName("tag_id")
    var tagId: String = ""

    @SerializedName("vip_enabled")
    var vipEnabled: Boolean = false

    @SerializedName("type")
    var type: String = ""

    @SerializedName("module")
    var module: String = ""

    @SerializedName("vip_status")
    var vipStatus: Boolean = false
}
