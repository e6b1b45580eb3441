/*
 * Decides whether an exported image carries the logo watermark and draws that watermark onto a
 * decoded file. The flag starts from VIP status and a stored setting, and updateShowLogo can
 * change it. applyWatermark reads the flag when it is called and draws the badge that
 * watermarkBitmap builds.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.graphics.scale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.StorageManager as SpManager
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sticker.editor.base.app.BaseApplication

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Converts a dp value to pixels, rounded to the nearest integer.
private fun Number.toDp(): Int = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

class CanvasResultViewModel : ViewModel() {

    private val _showLogo = MutableStateFlow(true)
    val showLogo = _showLogo.asStateFlow()

    init {
        // The logo is hidden only when the user is VIP and the stored remove-logo setting is true;
        // every other case shows it.
        _showLogo.value = !(VipInfoManager.isVip() && SpManager.getBoolean("sp_key_setting_remove_logo_state", false))
    }

    private fun watermarkBitmap(): Bitmap {
        val watermark = Utils.getApp().assets.open("watermark.png").use { BitmapFactory.decodeStream(it) }
        // The 80x28 dp logo sits at (6, 4) dp inside the 92x36 dp dark rounded badge, which leaves
        // 6 dp margins at the sides and 4 dp at the top and bottom.
        val bgWatermark = watermark.scale(80.toDp(), 28.toDp(), false)
        var bitmap = Bitmap.createBitmap(92.toDp(), 36.toDp(), Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        var paint = Paint()
        paint.isAntiAlias = true
        paint.setColor(BaseApplication.getInstance().getColor(R.color.color_000000_alpha40))
        canvas.drawRoundRect(0f, 0f, 92.toDp().toFloat(), 36.toDp().toFloat(), 4f.toDp().toFloat(), 4f.toDp().toFloat(), paint)
        canvas.drawBitmap(bgWatermark, 6.toDp().toFloat(), 4.toDp().toFloat(), null)
        return bitmap
    }

    fun applyWatermark(path: String):Bitmap?{
        var result: Bitmap? = null
        val showWatermark: Boolean = showLogo.value
        val bitmap = BitmapFactory.decodeFile(path)

        bitmap?.let {
            // A Canvas needs a mutable bitmap, so drawing happens on a mutable ARGB_8888 copy, and
            // that copy is what gets returned.
            val output = it.copy(Bitmap.Config.ARGB_8888, true)
            if (showWatermark) {
                val canvas = Canvas(output)
                val watermarkSrc = watermarkBitmap()
                // The watermark is 30% of the image width, and its height keeps the badge's aspect
                // ratio: a 1000 px wide image at density 2 turns the 184x72 badge into 300x117.
                val targetWidth = output.width * 0.3
                val watermark = Bitmap.createScaledBitmap(watermarkSrc,
                    targetWidth.toInt(),
                    (targetWidth / (watermarkSrc.width.toDouble() / watermarkSrc.height)).toInt(),
                    true)
                canvas.drawBitmap(watermark, 10.0f, 15.0f, null)
            }
            result = output
        }
        return result
    }

    fun updateShowLogo(show: Boolean) {
        viewModelScope.launch { _showLogo.value = show }
    }
}
