/*
 * Shares the result by watermarking it, writing the bitmap as a PNG in the app cache and opening a
 * share dialog that shows its size.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sticker.editor.base.utils.BitmapUtils
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File

internal suspend fun CanvasResultActivity.shareSticker() {
    // A null render ends sharing silently, with no file and no dialog.
    val render = canvasResultViewModel.applyWatermark(getResultPath()) ?: return
    val sticker = File(
        BaseApplication.instance.appContext.cacheDir,
        "sticker_${System.currentTimeMillis()}.png"
    )
    BitmapUtils.saveBitmap(render, 100, sticker)
    // A render 512 pixels square shows as "512x512".
    ShareDialog(
        this, sticker.absolutePath,
        sizeText = "${render.width}x${render.height}",
        showSaved = false
    ).show()
}
