/*
 * Checks FilterRenderer.render with a GPUImageLookupFilter on a one-colour 2x2 photo. A hand-built
 * lookup image that inverts every colour is attached to the filter, and the render's top-left
 * pixel is compared at intensity 0, where the photo is unchanged, and at intensity 1, where the
 * lookup fully applies.
 */
package com.bramerel.sitcker.editor.ui.filter

import android.graphics.Bitmap
import android.graphics.Color
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LookupFilterRenderTest {

    /** A 512x512 lookup image of 8x8 squares of 64x64 that inverts every colour. */
    private fun invertingLut(): Bitmap {
        val lut = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        for (y in 0 until 512) for (x in 0 until 512) {
            // The square's place gives its blue level, from 0 to 63. For x=70 and y=130 that is
            // 2*8+1=17, while red and green come from the 64-step position inside the square.
            val blue = (y / 64) * 8 + x / 64
            val r = (x % 64) * 255 / 63
            val g = (y % 64) * 255 / 63
            lut.setPixel(x, y, Color.rgb(255 - r, 255 - g, 255 - blue * 255 / 63))
        }
        return lut
    }

    private fun render(intensity: Float): Int {
        val photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 120, 200))
        val filter = GPUImageLookupFilter(intensity).apply { bitmap = invertingLut() }
        return FilterRenderer.render(photo, filter).getPixel(0, 0)
    }

    @Test
    fun intensityZeroKeepsThePhoto() {
        assertEquals(Color.rgb(40, 120, 200), render(0f))
    }

    @Test
    fun intensityOneAppliesTheLookup() {
        // Inverting (40, 120, 200) gives (215, 135, 55), and the tolerance of 3 leaves room for
        // rounding.
        val pixel = render(1f)
        assertEquals(215.0, Color.red(pixel).toDouble(), 3.0)
        assertEquals(135.0, Color.green(pixel).toDouble(), 3.0)
        assertEquals(55.0, Color.blue(pixel).toDouble(), 3.0)
    }
}
