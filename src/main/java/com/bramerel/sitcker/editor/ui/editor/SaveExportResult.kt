/*
 * Writes the same bitmap, with the same arguments, first to the export file and then to the work
 * file.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils
import java.io.File

internal fun saveExportResult(bitmap: Bitmap, file: File, workFile: File) {
    ImageUtils.saveBitmap(bitmap, 100, file)
    ImageUtils.saveBitmap(bitmap, 100, workFile)
}
