/*
 * Records a sticker id together with an integer exposed as its z-index.
 */
package isis

class StickerIndexChange(private val stickerId: String, private val index: Int) : EditAction() {

    fun getId() = stickerId
    fun getZIndex() = index
}
