/*
 * Pairs a drawable and a title with a callback that runs the entry's action for a given Context.
 */
package com.bramerel.sitcker.editor.ui.template.model

import android.content.Context

import androidx.annotation.DrawableRes

class TemplateEntrance(
    @DrawableRes val resId: Int,
    val title: String,
    val onEntranceCall: (context: Context) -> Unit,
)
