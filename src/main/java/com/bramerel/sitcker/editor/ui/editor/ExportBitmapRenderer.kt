/*
 * Renders the editor into a single Bitmap when invoked as a function. For the puzzle source, the
 * sticker view is captured with no sticker selected and drawn over a capture of the puzzle view.
 * For other sources, the sticker view renders at the export size from the view model, and the
 * chosen background is composited underneath.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.core.view.drawToBitmap

internal class ExportBitmapRenderer(
    private val activity: TemplateEditorActivity
) : () -> Bitmap {
    override fun invoke(): Bitmap {
        // 根据不同来源使用不同的导出逻辑
        return if (activity.source == Source.PUZZLE) {
            // Puzzle来源：取消选中后将贴纸绘制为前景，再截取整体位图
            activity.binding.stickerView.currentSticker = null
            val bitmap = activity.binding.stickerView.drawToBitmap()
            val puzzleBitmap = activity.binding.puzzleView.drawToBitmap()
            // Stickers are drawn at the origin onto the puzzle capture, and that capture is what
            // gets returned.
            puzzleBitmap.also { Canvas(it).drawBitmap(bitmap, 0f, 0f, null) }
        } else {
            // 其他来源：按导出尺寸生成位图，尺寸无效时使用默认尺寸
            val size = activity.viewModel.size.value
            // A missing size or a zero dimension falls back to createBitmap's own default size.
            if (size != null && size.height != 0 && size.width != 0) {
                activity.binding.stickerView.createBitmap(size.width, size.height)
            } else {
                activity.binding.stickerView.createBitmap()
            }.also { drawBackgroundUnder(it) }
        }
    }

    /** The chosen background goes under the stickers, stretched to the picture as on the canvas. */
    private fun drawBackgroundUnder(bitmap: Bitmap) {
        // With no background chosen, the bitmap is returned unchanged.
        val background = activity.viewModel.backgroundFlow.value?.second ?: return
        // DST_OVER paints the background behind the existing pixels, so it shows only through
        // transparent areas and the stickers stay on top.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER) }
        Canvas(bitmap).drawBitmap(background, null, Rect(0, 0, bitmap.width, bitmap.height), paint)
    }
}
