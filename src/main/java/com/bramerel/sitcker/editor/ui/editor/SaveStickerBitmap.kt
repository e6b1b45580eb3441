/*
 * Passes the bitmap, the fixed value 100 and the target file to BitmapUtils.saveBitmap;
 * launchStickerCrop runs it on Dispatchers.IO.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import com.bramerel.sticker.editor.base.utils.BitmapUtils as BitmapSaver
import java.io.File

fun saveStickerBitmap(stickerBitmap: Bitmap, file: File) {
    BitmapSaver.saveBitmap(stickerBitmap, 100, file)
}
