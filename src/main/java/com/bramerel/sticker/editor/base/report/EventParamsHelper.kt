package com.bramerel.sticker.editor.base.report

import android.os.Bundle

import org.json.JSONObject

/**
 * Flattens an event bundle into the one string EventReporter sends as callback_event_params.
 */
object EventParamsHelper {
    /**
     * A JSON object of the bundle's entries, e.g. {"e_action":"click_temp"}. Values are written
     * as their strings; a null value is written as JSON null.
     */
    @JvmStatic
    fun toParamsString(params: Bundle): String {
        val json = JSONObject()
        for (key in params.keySet()) {
            @Suppress("DEPRECATION")
            val value = params.get(key)
            json.put(key, value?.toString() ?: JSONObject.NULL)
        }
        return json.toString()
    }
}
