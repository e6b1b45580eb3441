/*
 * Holds the choice made in the future-baby unlock dialog, defaulting to not watching an ad.
 */
package com.bramerel.sitcker.editor.ui.ai_baby.dialog

data class UnlockFutureBabyResult(
    val watchAd: Boolean = false
)
