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
) {
    // The names the result list and its screen read.
    val id: String get() = taskId
    val tplId: String get() = templateId
    val imageUrl: String get() = url
    val showWatermark: Boolean get() = watermark
    /** An NSFW result shows the covered card instead of the picture. */
    val isPlaceholder: Boolean get() = isNsfw
    /** A reported result no longer shows its picture. */
    val isError: Boolean get() = isReport
    val isFailed: Boolean get() = isReport
}
