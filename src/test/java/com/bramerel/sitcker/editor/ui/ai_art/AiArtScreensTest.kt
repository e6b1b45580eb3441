package com.bramerel.sitcker.editor.ui.ai_art

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.utils.AiArtCounter
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend

/** The AI art jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiArtScreensTest {

    @Before
    fun startApp() {
        Backend.url
        Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        NetworkConfig.create(app)
        YoloStorageHttpInitializer().create(app)
        YoloRepositoryHttpInitializer().create(app)
    }

    /** Runs the main looper (and its delays) while the IO threads answer, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun photo(png: Boolean = true) = File.createTempFile("photo", ".png").apply {
        if (png) outputStream().use { Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        else writeText("not a picture")
    }

    private fun processIntent(path: String) =
        Intent(RuntimeEnvironment.getApplication(), AiArtProcessActivity::class.java)
            .putExtra(AiArtProcessActivity.KEY_PATH, path)
            .putExtra(AiArtProcessActivity.KEY_TEMPLATE_ID, "1001")
            .putExtra(AiArtProcessActivity.KEY_GENDER, "female")
            .putExtra(AiArtProcessActivity.KEY_RATIO, RatioItem("3:4", 48, 64))
            .putExtra(AiArtProcessActivity.KEY_SOURCE, Source.ART_STYLE)

    @Test
    fun templateListShowsAPageOfTheFirstStyle() {
        val activity = Robolectric.buildActivity(AiArtTemplateListActivity::class.java).setup().get()
        waitFor {
            val list = activity.findViewById<RecyclerView?>(com.bramerel.sitcker.editor.R.id.recyclerView)
            list != null && (list.adapter?.itemCount ?: 0) > 0
        }
        assertTrue(activity.binding.tabBar.tabCount > 0)
    }

    @Test
    fun cropOffersAdOrProOnceTheThreeFreeUsesAreSpent() {
        fun crop() = Robolectric.buildActivity(
            AiArtPhotoCropActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AiArtPhotoCropActivity::class.java)
                .putExtra("path", photo().absolutePath)
                .putExtra("source", Source.ART_STYLE)
                .putExtra("aiTemplate", AiArtTemplateResponse(id = "1001"))
        ).setup().get().binding

        val fresh = crop()
        assertEquals(View.VISIBLE, fresh.next.visibility)
        assertEquals(View.GONE, fresh.watchAd.visibility)

        repeat(3) { AiArtCounter.increment() }
        val spent = crop()
        assertEquals(View.VISIBLE, spent.watchAd.visibility)
        assertEquals(View.VISIBLE, spent.goPro.visibility)
        assertEquals(View.INVISIBLE, spent.next.visibility)
    }

    @Test
    fun processUploadsPollsAndOpensTheResult() {
        val controller = Robolectric.buildActivity(AiArtProcessActivity::class.java, processIntent(photo().absolutePath)).setup()
        val activity = controller.get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AiArtResultActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.startsWith(Backend.url))
        assertTrue(activity.isFinishing)
        // The finished task counts as one of the free uses.
        assertEquals(1, AiArtCounter.usedTimes())
    }

    @Test
    fun failedTaskOffersRetry() {
        // The stand-in cannot read the uploaded bytes as a picture, so the task fails.
        val activity = Robolectric.buildActivity(AiArtProcessActivity::class.java, processIntent(photo(png = false).absolutePath))
            .setup().get()
        waitFor { ShadowDialog.getLatestDialog() is CommonDialog }

        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        val retry = dialog.findViewById<android.widget.TextView>(com.bramerel.sitcker.editor.R.id.btnCancel)
        assertEquals(activity.getString(com.bramerel.sitcker.editor.R.string.retry), retry!!.text.toString())
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
    }
}
