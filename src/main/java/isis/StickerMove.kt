/*
 * Records a sticker move with a nullable sticker and x, y defaulting to zero.
 */
package isis

import com.xiaopo.flying.sticker.Sticker

class StickerMove(val sticker: Sticker?, val x: Float = 0f, val y: Float = 0f) : EditAction()
