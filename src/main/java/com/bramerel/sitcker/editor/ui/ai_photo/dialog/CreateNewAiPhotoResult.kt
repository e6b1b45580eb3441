/*
 * Holds the dialog's decoded choice of whether to watch an ad.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.dialog

data class CreateNewAiPhotoResult(
    val watchAd: Boolean = false,
)
