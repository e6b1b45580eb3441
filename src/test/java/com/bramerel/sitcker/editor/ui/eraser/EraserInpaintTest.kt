package com.bramerel.sitcker.editor.ui.eraser

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserInpaintTest {

    /** A red mark painted over and masked is filled in from the grey around it. */
    @Test
    fun inpaintRemovesThePaintedMark() {
        assertTrue(OpenCVLoader.initDebug())
        val background = Color.rgb(120, 130, 140)
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        photo.eraseColor(background)
        val mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        mask.eraseColor(Color.BLACK)
        for (y in 16 until 24) for (x in 16 until 24) {
            photo.setPixel(x, y, Color.RED)
            mask.setPixel(x, y, Color.WHITE)
        }

        val pixel = EraserActivity().inpaint(photo, mask).getPixel(20, 20)

        // RGB_565 keeps 5-6 bits per channel, so allow a few levels.
        assertTrue(abs(Color.red(pixel) - 120) <= 8)
        assertTrue(abs(Color.green(pixel) - 130) <= 8)
        assertTrue(abs(Color.blue(pixel) - 140) <= 8)
    }
}
