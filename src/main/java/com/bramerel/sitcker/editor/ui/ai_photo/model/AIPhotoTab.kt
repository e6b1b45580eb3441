/*
 * Holds one optional name, which defaults to an empty string rather than null.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

data class AIPhotoTab(
    val name: String? = "",
)
