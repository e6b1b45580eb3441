package com.bramerel.sitcker.editor.ui.ai_art.model

/**
 * Without explicit flags, a result counts as watermarked, not NSFW and not reported.
 */
data class SdTaskResultData(
    val taskId: String,
    val templateId: String,
    val url: String,
    val watermark: Boolean = true,
    val isNsfw: Boolean = false,
    val isReport: Boolean = false
)
