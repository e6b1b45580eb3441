/*
 * Pairs an adjustment menu entry with its drawable icon and string title resource ids.
 */
package com.bramerel.sitcker.editor.ui.adjust.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AdjustItem(
    val menu: AdjustMenu,
    @DrawableRes val icon: Int,
    @StringRes val title: Int
)
