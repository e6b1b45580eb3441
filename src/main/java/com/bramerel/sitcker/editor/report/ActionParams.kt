/*
 * Wraps a batch of ActionInfo records so Gson serializes them as a list under the "actions" key.
 */
package com.bramerel.sitcker.editor.report

import com.google.gson.annotations.SerializedName

data class ActionParams(
    @SerializedName(value = "actions")
    var list: List<ActionInfo>
) {
    override fun toString(): String {
        return "ActionParams(list=$list)"
    }
}
