/*
 * Has the same body as saveStickerBitmap: a single BitmapUtils.saveBitmap call with 100 and the
 * target file.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageSaver
import java.io.File

fun saveStickerBitmap1_1(stickerBitmap: Bitmap, file: File) {
    ImageSaver.saveBitmap(stickerBitmap, 100, file)
}
