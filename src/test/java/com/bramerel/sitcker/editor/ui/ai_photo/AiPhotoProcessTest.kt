package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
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
import testsupport.Backend

/** AI photo: the face photo is uploaded, the task polled through FCSTaskViewModel, then the result opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiPhotoProcessTest {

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

    @Test
    fun photoIsProcessedAndTheResultOpens() {
        val photo = File.createTempFile("face", ".png").apply {
            outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FCSProcessActivity::class.java)
            .putExtra("path", photo.absolutePath)
            .putExtra("source", Source.AI_PHOTO)
            .putExtra("template", Template(styleId = "p1", name = "Portrait"))
        val activity = Robolectric.buildActivity(FCSProcessActivity::class.java, intent).setup().get()

        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (shadowOf(activity).peekNextStartedActivity() != null) return@repeat
            Thread.sleep(20)
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AiPhotoResultActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.startsWith(Backend.url))
        assertEquals("p1", (next.getParcelableExtra<Template>("template"))?.templateId)
        assertTrue(activity.isFinishing)
    }
}
