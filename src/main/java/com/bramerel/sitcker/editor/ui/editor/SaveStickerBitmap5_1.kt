/*
 * Matches saveStickerBitmap exactly, handing the bitmap, 100 and the file to
 * BitmapUtils.saveBitmap.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import com.bramerel.sticker.editor.base.utils.BitmapUtils as BitmapSaver
import java.io.File

fun saveStickerBitmap5_1(stickerBitmap: Bitmap, file: File) {
    BitmapSaver.saveBitmap(stickerBitmap, 100, file)
}
