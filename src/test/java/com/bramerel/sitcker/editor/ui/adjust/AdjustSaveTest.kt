package com.bramerel.sitcker.editor.ui.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.AdjustViewModel
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustSaveTest {

    /** Saving renders the preview's brightness then contrast filters into the file's pixels. */
    @Test
    fun savedImageHasBrightnessThenContrastApplied() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "adjust-in.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(100, 150, 200))
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val filters = GPUImageFilterGroup().apply {
            addFilter(GPUImageBrightnessFilter(0.1f))
            addFilter(GPUImageContrastFilter(1.5f))
        }

        val saved = AdjustViewModel().saveImage(context, photo.absolutePath, filters)!!

        // The shaders: rgb + brightness, then (rgb - 0.5) * contrast + 0.5, clamped to 0..255.
        fun expected(c: Int) = ((((c / 255.0 + 0.1) - 0.5) * 1.5 + 0.5) * 255).roundToInt().coerceIn(0, 255)
        val pixel = BitmapFactory.decodeFile(saved).getPixel(1, 1)
        assertEquals(expected(100).toDouble(), Color.red(pixel).toDouble(), 1.0)
        assertEquals(expected(150).toDouble(), Color.green(pixel).toDouble(), 1.0)
        assertEquals(expected(200).toDouble(), Color.blue(pixel).toDouble(), 1.0)
    }
}
