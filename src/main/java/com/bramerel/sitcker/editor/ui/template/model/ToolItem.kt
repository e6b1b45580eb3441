package com.bramerel.sitcker.editor.ui.template.model

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * One entry of the template home's tools row: its icon, its label and what a tap on it does.
 */
class ToolItem(
    @DrawableRes val icon: Int,
    val title: String,
    val onClick: (Context) -> Unit,
)
