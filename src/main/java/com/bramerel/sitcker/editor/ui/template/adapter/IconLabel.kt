/*
 * Open holder that pairs a drawable resource id with a name.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

open class IconLabel(
    @androidx.annotation.DrawableRes val icon: Int,
    val name: String,
)
