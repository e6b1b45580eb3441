/*
 * Splits the hue range into eight named bands, each ending where the next begins.
 */
package com.bramerel.sitcker.editor.ui.adjust.viewmodel

enum class HueColor(val minHue: Float, val maxHue: Float) {
    Red(2f, 26f),
    Orange(26f, 58f),
    Yellow(58f, 82f),
    Green(82f, 175f),
    Blue1(175f, 210f),
    Blue2(210f, 260f),
    Purple(260f, 327f),
    /**
     * Pink's upper bound of 362 equals Red's lower bound of 2 plus 360.
     */
    Pink(327f, 362f)
}
