package testsupport

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.initializer.YoloStorageHttpInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import java.io.File
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's start does before any request: starts the backend stand-in (see [Backend]), then
 * utils, network config, storage and HTTP. With [resetBackend] the stand-in first forgets what
 * earlier tests left in it.
 */
fun startNetworkLayers(resetBackend: Boolean = false) {
    Backend.url
    if (resetBackend) Backend.reset()
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    NetworkConfig.create(app)
    YoloStorageHttpInitializer().create(app)
    YoloRepositoryHttpInitializer().create(app)
}

/**
 * Moves the main looper's clock on by [step] (half a second unless told) at a time until [done];
 * a short real pause between steps lets background work (the stand-in's replies) arrive. It gives
 * up after two minutes of real time, however many steps that is, so a slow or busy machine gets
 * the time its background work needs.
 */
fun waitFor(step: Duration = Duration.ofMillis(500), done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofMinutes(2).toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The picture in [file] once it reads whole: a saved file shows up before all its bytes are written. */
fun pictureWhenWritten(file: () -> File?): Bitmap {
    var picture: Bitmap? = null
    waitFor {
        picture = file()?.let { runCatching { BitmapFactory.decodeFile(it.path) }.getOrNull() }
        picture != null
    }
    return picture!!
}

/**
 * A new temp file `<prefix>…png` (in [dir], or the default temp folder) holding a [width]x[height]
 * ARGB picture as PNG, every pixel [color] when given, else transparent.
 */
fun tempPng(width: Int, height: Int, prefix: String = "photo", dir: File? = null, color: Int? = null): File =
    File.createTempFile(prefix, ".png", dir).apply {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (color != null) bitmap.eraseColor(color)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

/** A new temp file named like a PNG (`<prefix>…png`) that holds text, not a picture. */
fun notAPicture(prefix: String = "photo"): File = File.createTempFile(prefix, ".png").apply { writeText("not a picture") }
