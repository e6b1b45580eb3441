/*
 * Holds the user's choice from CreateNewAgeDialog: whether to watch an ad first.
 */
package com.bramerel.sitcker.editor.ui.oldage.dialog

data class CreateNewAgeResult(val watchAd: Boolean = false)
