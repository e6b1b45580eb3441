/*
 * Loads, sizes, rotates and writes bitmaps for images given by file path. The decode helpers read
 * only the bounds first, pick a power-of-two sample size with calculateInSampleSize, then decode
 * the shrunk image. compressImageIfNeeded also applies the EXIF rotation and writes the result
 * into the cache directory through saveBitmap, returning the new path.
 */
package com.bramerel.sticker.editor.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Size

import androidx.annotation.WorkerThread

import com.bramerel.sticker.editor.base.app.BaseApplication

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Maps the EXIF orientation tag to clockwise degrees; a missing tag reads as 1 (normal), and
     * any other value, including the mirrored ones, gives 0, as does an unreadable file.
     */
    fun getRotationDegree(path: String): Int {
        var result: Int
        try {
            val exifInterface = ExifInterface(path)
            result =
                when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
        } catch (e: IOException) {
            result = 0
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns a bitmap within width x height, or null when the file can't be decoded or decoding
     * throws, including running out of memory; an image already within bounds is decoded at sample
     * size 1.
     */
    @WorkerThread
    fun decodeSampledBitmap(path: String, width: Int, height: Int): Bitmap? {
        try {
            val checkOption = BitmapFactory.Options()
            checkOption.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, checkOption)
            // A failed bounds read leaves outWidth and outHeight at -1, so this test fails and the
            // full decode below returns null.
            if (checkOption.outWidth > width || checkOption.outHeight > height) {
                checkOption.inSampleSize = calculateInSampleSize(
                    width, height,
                    checkOption.outWidth, checkOption.outHeight
                )
            }
            checkOption.inJustDecodeBounds = false
            val picBitmap = BitmapFactory.decodeFile(path, checkOption)
            return picBitmap
        } catch (e: Throwable) {
            // 解码失败时返回 null
        }
        return null
    }

    /** Same as [decodeSampledBitmap]. */
    @WorkerThread
    fun decodeSampled(path: String, width: Int, height: Int): Bitmap? =
        decodeSampledBitmap(path, width, height)

    /** Same as [decodeSampledBitmap]. */
    @WorkerThread
    fun getCached(path: String, width: Int, height: Int): Bitmap? =
        decodeSampledBitmap(path, width, height)

    /** Same as [compressImageIfNeeded]: a path whose image fits within width x height. */
    @WorkerThread
    fun resolvePath(path: String, width: Int, height: Int): String =
        compressImageIfNeeded(path, width, height)

    fun getImageSize(path: String): Size {
        val checkOption = BitmapFactory.Options()
        checkOption.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, checkOption)
        return Size(checkOption.outWidth, checkOption.outHeight)
    }

    // 超出尺寸时按采样率缩小并修正旋转，写入缓存目录后返回新路径；失败时返回原路径
    @WorkerThread
    fun compressImageIfNeeded(path: String, width: Int, height: Int): String {
        try {
            val checkOption = BitmapFactory.Options()
            checkOption.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, checkOption)
            // Within bounds the original path comes back untouched, so callers cannot assume the
            // result is a cache copy they may delete.
            if (checkOption.outWidth <= width && checkOption.outHeight <= height) {
                return path
            }
            checkOption.inJustDecodeBounds = false
            checkOption.inSampleSize = calculateInSampleSize(
                width, height,
                checkOption.outWidth, checkOption.outHeight
            )
            var bitmap = BitmapFactory.decodeFile(path, checkOption)
            // BitmapFactory ignores EXIF orientation and the written copy carries no EXIF, so the
            // rotation must be baked into the pixels here.
            if (getRotationDegree(path) != 0) {
                bitmap = rotateBitmap(bitmap, getRotationDegree(path))
            }

            val imageFile =
                File(
                    BaseApplication.getContext().cacheDir,
                    "${System.currentTimeMillis()}.jpg"
                )

            saveBitmap(bitmap, 100, imageFile)
            val result = imageFile.absolutePath
            // Only the path leaves this method, so the decoded bitmap's memory is released once it
            // is written.
            try {
                bitmap.recycle()
            } catch (re: Throwable) {
            }

            return result
        } catch (e: Throwable) {
            // Any failure, including a null decode reaching rotateBitmap or saveBitmap, falls back
            // to the original path.
            return path
        }
    }

    /**
     * Degree 0 returns the same instance; otherwise a new filtered bitmap is made and the input is
     * left to the caller. 90 or 270 swaps the sides, e.g. 400x300 becomes 300x400.
     */
    fun rotateBitmap(img: Bitmap, degree: Int): Bitmap {
        return if (degree == 0) {
            img
        } else {
            val m = Matrix()
            m.postRotate(degree.toFloat())
            var bmp = Bitmap.createBitmap(img, 0, 0, img.width, img.height, m, true)
            bmp
        }
    }

    // 将 overlay 居中绘制到 template 上
    fun overlayCenter(template: Bitmap?, overlay: Bitmap?): Bitmap? {
        // The overlay's half size uses integer division: template 100 wide and overlay 41 wide
        // give left offset 50 - 20 = 30. A larger overlay gets a negative offset and is clipped at
        // the edges.
        if (template != null && overlay != null) {
            val down = template.width / 2f - overlay.width / 2
            val up = template.height / 2f - overlay.height / 2
            val bm = Bitmap.createBitmap(template.width, template.height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bm)
            canvas.drawBitmap(template, 0f, 0f, null)
            canvas.drawBitmap(overlay, down, up, null)
            canvas.save()
            canvas.restore()

            return bm
        }
        return null
    }


    /**
     * Doubles the factor until both integer-divided sides fit, e.g. 4000x3000 into 1080x1920: 1
     * and 2 leave 4000 and 2000 over 1080, 4 gives 1000x750, so 4.
     */
    fun calculateInSampleSize(width: Int, height: Int, oWidth: Int, oHeight: Int): Int {
        var inSampleSize = 1
        while (oWidth / inSampleSize > width || oHeight / inSampleSize > height) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    /**
     * Overwrites the file; use closes the stream even if compress throws, and IOExceptions go to
     * the caller.
     */
    fun saveBitmap(bitmap: Bitmap, quality: Int, file: File) {

        FileOutputStream(file).use {
            it.run {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, this)
                flush()
                close()
            }
        }
    }
}
