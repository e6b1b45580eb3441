/*
 * Gson payload with one required field, written under the JSON key model_type.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

import com.google.gson.annotations.SerializedName

data class AiTemplatesRequest(
    @SerializedName("model_type")
    val modelType: String,
    )
