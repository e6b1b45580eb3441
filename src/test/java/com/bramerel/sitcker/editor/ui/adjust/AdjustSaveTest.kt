package com.bramerel.sitcker.editor.ui.adjust

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.AdjustViewModel
import com.bramerel.sitcker.editor.ui.adjust.viewmodel.HueColor
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.filter.FilterRenderer
import com.warkiz.widget.IndicatorSeekBar
import java.io.File
import java.time.Duration
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustSaveTest {

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Before
    fun glAndFrames() {
        ShadowChoreographer.setPaused(true)
        // GPUImageView asks for OpenGL ES 2, which every device the app runs on has.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun save(bitmap: Bitmap): File = File.createTempFile("adjust-in", ".png").apply {
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun open(bitmap: Bitmap): AdjustActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = AdjustActivity.createIntent(app, save(bitmap).absolutePath, null, Source.EDIT, true)
        return Robolectric.buildActivity(AdjustActivity::class.java, intent).setup().get().also { idle() }
    }

    /** What the preview's current filters make of [bitmap]. */
    private fun AdjustActivity.render(bitmap: Bitmap) = FilterRenderer.render(bitmap, binding.gpuImage.filter)

    /** Drags [bar] by touch to [fraction] of its length. */
    private fun drag(bar: View, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        val x = bar.width * fraction
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle()
    }

    /** Selects [menu] in the menu bar as a tap on its row does. */
    private fun AdjustActivity.pick(menu: AdjustMenu) {
        val position = viewModel.menuItems.value.indexOfFirst { it.menu == menu }
        binding.menuBar.scrollToPosition(position)
        idle()
        binding.menuBar.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Each slider, moved by touch, changes the picture; reset, hold to compare and save. */
    @Test
    fun everySliderChangesThePictureThenResetCompareAndSave() {
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        for (y in 0 until 16) for (x in 0 until 16) photo.setPixel(x, y, if (y < 4) Color.BLACK else if (y >= 12) Color.WHITE else if (x < 8) Color.rgb(200, 60, 40) else Color.rgb(40, 120, 200))
        val activity = open(photo)
        val b = activity.binding
        var before = IntArray(256).also { activity.render(photo).getPixels(it, 0, 16, 0, 0, 16, 16) }
        fun changed(): Boolean {
            val now = IntArray(256).also { activity.render(photo).getPixels(it, 0, 16, 0, 0, 16, 16) }
            return !now.contentEquals(before).also { before = now }
        }
        for (menu in AdjustMenu.values()) {
            activity.pick(menu)
            when (menu) {
                AdjustMenu.HSL -> {
                    assertEquals(View.VISIBLE, b.huePanel.root.visibility)
                    drag(b.huePanel.hueSeekbar, 0.6f)
                    b.huePanel.confirm.performClick()
                    idle()
                    assertEquals(View.GONE, b.huePanel.root.visibility)
                }
                AdjustMenu.Warmth -> drag(b.warmthSeekbar, 0.6f)
                AdjustMenu.Vignette, AdjustMenu.Fade -> drag(b.seekbar, 0.6f)
                else -> drag(b.twoWaySeekbar, 0.6f)
            }
            assertTrue("$menu changes the picture", changed())
        }

        // Reset clears the current adjustment (Fade) only.
        b.reset.performClick()
        idle()
        assertTrue(changed())
        assertEquals(null, activity.viewModel.fade.value)
        assertTrue(activity.viewModel.brightness.value != null)
        // Going back to a two-way slider shows its value; its reset puts the bar back to neutral (50).
        activity.pick(AdjustMenu.Contrast)
        assertEquals(60f, b.twoWaySeekbar.progressFloat, 1f)
        b.reset.performClick()
        idle()
        assertEquals(null, activity.viewModel.contrast.value)
        assertEquals(50f, b.twoWaySeekbar.progressFloat)
        assertTrue(changed())

        // Holding the compare button shows the original over the preview.
        val t = SystemClock.uptimeMillis()
        b.origin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, b.originImage.visibility)
        b.origin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, b.originImage.visibility)

        // Done renders the adjustments into a file and hands its path back to the editor.
        val expected = activity.render(photo)
        b.done.performClick()
        testsupport.waitFor(Duration.ofMillis(50)) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra("path"))
        assertEquals(expected.getPixel(3, 3), saved.getPixel(3, 3))
        assertEquals(expected.getPixel(12, 12), saved.getPixel(12, 12))
    }

    /**
     * Each adjustment at a known value, as the screen turns it into filters, on a known colour:
     * the value set, the colour in and what must come out.
     */
    @Test
    fun eachAdjustmentAtAKnownValue() {
        val activity = open(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val vm = activity.viewModel
        fun solid(c: Int) = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }
        fun at(set: AdjustViewModel.() -> Unit, input: Bitmap, clear: AdjustViewModel.() -> Unit): Bitmap {
            vm.set(); idle()
            return activity.render(input).also { vm.clear(); idle() }
        }
        fun near(expected: Int, actual: Int) = assertEquals(expected.toDouble(), actual.toDouble(), 2.0)
        val c = Color.rgb(100, 150, 200)

        // Brightness 75 adds a quarter: 100 + 63.75.
        at({ updateBrightness(75f) }, solid(c), { updateBrightness(null) }).getPixel(4, 4).let { near(164, Color.red(it)); near(214, Color.green(it)); near(255, Color.blue(it)) }
        // Contrast 75 stretches from the middle by 1.25: (100 - 127.5) * 1.25 + 127.5.
        at({ updateContrast(75f) }, solid(c), { updateContrast(null) }).getPixel(4, 4).let { near(93, Color.red(it)); near(218, Color.blue(it)) }
        // Saturation 0 leaves the luminance grey: 0.2125 r + 0.7154 g + 0.0721 b.
        at({ updateSaturation(0f) }, solid(c), { updateSaturation(null) }).getPixel(4, 4).let { near(143, Color.red(it)); near(143, Color.green(it)); near(143, Color.blue(it)) }
        // Warmth 100 (10000 K) warms: more red, less blue; warmth 0 cools.
        at({ updateWarmth(100f) }, solid(c), { updateWarmth(null) }).getPixel(4, 4).let { assertTrue(Color.red(it) > 100 && Color.blue(it) < 200) }
        at({ updateWarmth(0f) }, solid(c), { updateWarmth(null) }).getPixel(4, 4).let { assertTrue(Color.red(it) < 100 && Color.blue(it) > 200) }
        // Shadow 100 lifts a dark grey; highlight 0 lowers a light grey.
        assertTrue(Color.red(at({ updateShadow(100f) }, solid(Color.rgb(40, 40, 40)), { updateShadow(null) }).getPixel(4, 4)) > 40)
        assertTrue(Color.red(at({ updateHighlight(0f) }, solid(Color.rgb(220, 220, 220)), { updateHighlight(null) }).getPixel(4, 4)) < 220)
        // Vignette 100 darkens the corners and keeps the centre.
        at({ updateVignette(100f) }, solid(c), { updateVignette(null) }).let { assertTrue(Color.blue(it.getPixel(0, 0)) < 40); near(200, Color.blue(it.getPixel(4, 4))) }
        // Sharpen 100 (sharpness 4) darkens the neighbours of a bright dot and keeps flat areas.
        val dot = solid(Color.rgb(100, 100, 100)).apply { setPixel(4, 4, Color.WHITE) }
        at({ updateSharpen(100f) }, dot, { updateSharpen(null) }).let { assertEquals(0, Color.red(it.getPixel(3, 4))); near(100, Color.red(it.getPixel(0, 8))) }
        // Fade 100 lifts black to 0.3 and keeps white.
        at({ updateFade(100f) }, solid(Color.BLACK).apply { setPixel(0, 0, Color.WHITE) }, { updateFade(null) }).let { near(77, Color.red(it.getPixel(4, 4))); near(255, Color.red(it.getPixel(0, 0))) }
        // HSL: a hue shift on the red band turns a red towards orange and leaves a blue alone.
        val twoColours = solid(Color.rgb(200, 60, 40)).apply { setPixel(0, 0, Color.rgb(40, 120, 200)) }
        vm.selectHueColor(HueColor.Red)
        at({ updateHue(1f) }, twoColours, { resetHsl() }).let {
            assertTrue(Color.green(it.getPixel(4, 4)) > 60)
            assertEquals(Color.rgb(40, 120, 200), it.getPixel(0, 0))
        }
        // With nothing set, the picture is unchanged.
        assertEquals(c, activity.render(solid(c)).getPixel(4, 4))
        assertFalse(vm.hslAdjustments.value.any { it.value.isModified() })
    }

    /** A hue shift on the red band (2° to 26°, centre 14°) moves hues just below and just above the centre alike. */
    @Test
    fun hueShiftFadesOnBothSidesOfTheBandCentre() {
        val activity = open(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Hues 13.125° and 15°; the full shift at 1 is half the band, 12°.
        val photo = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).apply {
            setPixel(0, 0, Color.rgb(200, 75, 40))
            setPixel(1, 0, Color.rgb(200, 80, 40))
        }
        activity.viewModel.selectHueColor(HueColor.Red)
        activity.viewModel.updateHue(1f)
        idle()
        val result = activity.render(photo)
        fun hue(c: Int) = FloatArray(3).also { Color.colorToHSV(c, it) }[0].toDouble()
        assertEquals(13.125 + 11.125, hue(result.getPixel(0, 0)), 1.5)
        assertEquals(15.0 + 11.0, hue(result.getPixel(1, 0)), 1.5)
    }

    /** Saving renders the preview's brightness then contrast filters into the file's pixels. */
    @Test
    fun savedImageHasBrightnessThenContrastApplied() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(100, 150, 200))
        val photo = save(bitmap)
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
