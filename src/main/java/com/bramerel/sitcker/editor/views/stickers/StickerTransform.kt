/*
 * Holds private offset, scale and rotation, starting at the origin, scale 1 and no rotation.
 */
package com.bramerel.sitcker.editor.views.stickers

class StickerTransform {

    private var offset = Offset(0,0)

    private var scale = 1.0f

    private var rotation = 0.0f

    fun updateOffset(offset: Offset) {

    }

}
