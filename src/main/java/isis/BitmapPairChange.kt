/*
 * Holds two optional string-and-bitmap pairs, returned as the undo and redo pair.
 */
package isis

import android.graphics.Bitmap

class BitmapPairChange(
    private val first: Pair<String, Bitmap>? = null,
    private val second: Pair<String, Bitmap>? = null
) : EditAction() {

    fun getUndoPair() = first
    fun getRedoPair() = second
}
