/*
 * Opens the crop screen for whichever image the user has selected. It takes the selected puzzle
 * piece's drawable or the current sticker's drawable, writes its bitmap to a timestamp-named PNG
 * in the cache directory, and passes that path to the crop launcher. Nothing happens when nothing
 * is selected or the drawable has no bitmap.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.drawable.BitmapDrawable
import com.bramerel.sitcker.editor.ui.editor.adapter.MenuType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchStickerCrop(type: MenuType, activity: TemplateEditorActivity) {

    // PUZZLE reads from the puzzle view and every other MenuType reads from the sticker view; a
    // null drawable from either returns early.
    val drawable = if (type == MenuType.PUZZLE) {
        activity.binding.puzzleView.selectedPieceDrawable
    } else {
        activity.binding.stickerView.currentSticker?.drawable
    } ?: return
    // Drawables that are not BitmapDrawable become null here, so the crop is skipped without any
    // error.
    val bitmapDrawable = drawable as? BitmapDrawable
    val bitmapImage = bitmapDrawable?.bitmap
    if (bitmapImage != null) {
        // Write the selected bitmap to a cache file so the crop screen can load it by path
        val imageFile =
            File(activity.cacheDir, "${System.currentTimeMillis()}.png")
        // The launch below waits for this block to return, so the file is fully written before the
        // crop screen opens it.
        withContext(Dispatchers.IO) {
            saveStickerBitmap(bitmapImage, imageFile)
        }
        activity.cropLauncher.launch(
            FreeCropActivity.createIntent(
                activity,
                imageFile.absolutePath,
                null,
                activity.cropConfig,
                true,
                true
            )
        )
    }
}
