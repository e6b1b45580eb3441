/*
 * Holds what parseResult reads from the dialog's bundle; the defaults mean no ad, EMPTY gender and
 * EMPTY skin.
 */
package com.bramerel.sitcker.editor.ui.ai_baby.dialog

import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor

data class CreateNewBabyResult(
    val watchAd: Boolean = false,
    val gender: Gender = Gender.EMPTY,
    val skinColor: SkinColor = SkinColor.EMPTY
) {

}
