/*
 * Holds an immutable pair of integer x and y coordinates, compared by value.
 */
package com.bramerel.sitcker.editor.views.stickers

data class Offset constructor(val x: Int, val y: Int) {
}
