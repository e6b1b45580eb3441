package com.bramerel.sitcker.editor.ui.filter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.editor.dialog.UnlockMaterialDialog
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import java.io.File
import java.time.Duration
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.assertEquals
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

/** The filter screen: lookup filters of kind 6 from the server, intensity, Original, the VIP gate, next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterScreenTest {

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Before
    fun startApp() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // GPUImageView asks for OpenGL ES 2, which every device the app runs on has.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(100), done)

    private fun photo(): File = File.createTempFile("photo", ".png").apply {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(40, 120, 200))
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The filter list of the first tab once the server's materials are shown (Original first). */
    private fun filterList(activity: FilterActivity): RecyclerView {
        var list: RecyclerView? = null
        waitFor {
            list = activity.findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) >= 3 && list!!.childCount >= 3
        }
        return list!!
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cover)!!.performClick()
    }

    @Test
    fun lookupWithIntensityOriginalLockedAndNext() {
        val app = RuntimeEnvironment.getApplication()
        val path = photo().absolutePath
        val controller = Robolectric.buildActivity(
            FilterActivity::class.java, FilterActivity.createIntent(app, path, null, Source.FILTER, true)
        ).setup()
        val activity = controller.get()
        val list = filterList(activity)

        // "Negative" (free): its lookup image inverts every colour; the bar sets it to half strength.
        clickRow(list, 1)
        waitFor { (activity.binding.gpuImage.filter as? GPUImageLookupFilter)?.bitmap != null }
        val full = activity.binding.gpuImage.filter
        activity.findViewById<android.widget.SeekBar>(R.id.seekbar)!!.progress = 50
        waitFor { activity.binding.gpuImage.filter.let { it is GPUImageLookupFilter && it !== full } }

        // "Original" removes the filter from the preview.
        clickRow(list, 0)
        waitFor { activity.binding.gpuImage.filter.javaClass == GPUImageFilter::class.java }

        // "Mono" is VIP-only: a user who is not VIP gets the unlock dialog, whose "remove ads" opens
        // the purchase page, and the preview keeps no filter.
        clickRow(list, 2)
        var unlock: UnlockMaterialDialog? = null
        waitFor {
            unlock = activity.supportFragmentManager.fragments.filterIsInstance<FilterFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<UnlockMaterialDialog>().firstOrNull()
            unlock?.dialog?.isShowing == true
        }
        unlock!!.binding.removeAds.performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component?.className)
        assertEquals(UnlockMaterialDialog.UNLOCK_MATERIAL, purchase.getStringExtra("from") ?: purchase.extras?.keySet()?.map { purchase.extras?.get(it) }?.firstOrNull { it == UnlockMaterialDialog.UNLOCK_MATERIAL })
        unlock!!.binding.close.performClick()
        assertEquals(GPUImageFilter::class.java, activity.binding.gpuImage.filter.javaClass)

        // Back to "Negative" at half strength; next returns the rendered file to the editor.
        clickRow(list, 1)
        waitFor { (activity.binding.gpuImage.filter as? GPUImageLookupFilter)?.bitmap != null }
        activity.binding.done.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getStringExtra("result")!!
        val pixel = BitmapFactory.decodeFile(result).getPixel(4, 4)
        // Half way between the photo and its negative: (40 + 215) / 2 and so on.
        assertEquals(127.5, Color.red(pixel).toDouble(), 4.0)
        assertEquals(127.5, Color.green(pixel).toDouble(), 4.0)
        assertEquals(127.5, Color.blue(pixel).toDouble(), 4.0)
    }

    @Test
    fun nextWithoutFilterOpensTheEditorOnThePhoto() {
        val app = RuntimeEnvironment.getApplication()
        val path = photo().absolutePath
        val activity = Robolectric.buildActivity(
            FilterActivity::class.java, FilterActivity.createIntent(app, path, null, Source.FILTER)
        ).setup().get()
        filterList(activity)
        activity.binding.done.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(TemplateEditorActivity::class.java.name, editor.component?.className)
        assertTrue(editor.extras!!.keySet().any { editor.extras!!.get(it) == path })
    }
}
