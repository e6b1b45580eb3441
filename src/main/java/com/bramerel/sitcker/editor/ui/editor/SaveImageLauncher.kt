/*
 * Saves the edited result as a PNG inside the activity's lifecycle scope while a success animation
 * plays. The view model watermarks the result path, the bitmap is written to a new media URI and a
 * scan broadcast is sent, and after two seconds the banner hides. The share dialog follows only on
 * the first save.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bramerel.cache.storage.StorageManager as SpCache
import com.bramerel.sitcker.editor.utils.UriUtils as MediaUtils
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SaveImageLauncher(private val activity: CanvasResultActivity) : () -> Job {
    override fun invoke() = activity.lifecycleScope.launch {
        activity.binding.saveSuccessContainer.run {
            root.visibility = View.VISIBLE
            lottie.playAnimation()
        }
        // A null bitmap hides the banner and ends the coroutine, so no file is written.
        val bitmap = activity.canvasResultViewModel.applyWatermark(activity.getResultPath()) ?: run {
            activity.binding.saveSuccessContainer.root.visibility = View.GONE
            return@launch
        }
        // The name carries the current time in milliseconds.
        val savedUri = MediaUtils.createUri(
            "png",
            "PhotoEdit_" + System.currentTimeMillis()
        )
        (activity.contentResolver.openOutputStream(savedUri)!!).also {
            // The stream is closed in finally even if compression throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            } finally {
                it.close()
            }
        }
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedUri))
        delay(2000)
        activity.binding.saveSuccessContainer.root.visibility = View.GONE
        // The share dialog is offered only after the first saved image
        if (!SpCache.getBoolean("sp_key_first_save_image", true)) return@launch
        // The flag is cleared before the dialog is shown, so later saves return at the check
        // above.
        SpCache.put("sp_key_first_save_image", false, null)
        ShareDialog(
            activity,
            activity.getResultPath(),
            "${bitmap.width}x${bitmap.height}",
            true
        ).show()
    }
}
