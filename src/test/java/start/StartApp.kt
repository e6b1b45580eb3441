package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.bramerel.sitcker.editor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the backend replacement and the app from its manifest (the
 * Application, then the launcher activity), lets the splash run its course, and follows each
 * activity the app starts, printing it and writing a screenshot to target/screens. It presses next
 * through the guide's pages and close on the purchase page, as a new user would. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Frames run only as the clock moves, so endless animations (pro button shine, tab tips)
        // cannot keep idle() busy forever.
        ShadowChoreographer.setPaused(true)
        println("Application: ${app.javaClass.name}, backend ${System.getProperty("backend.url")}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val shots = File("target/screens").apply { mkdirs() }
        var step = 0
        var closedPurchase = false
        while (intent != null && step < 6) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val controller: ActivityController<Activity> = Robolectric.buildActivity(cls, intent).setup()
            val activity = controller.get()
            println("Front: ${cls.name}")
            idle(Duration.ofMillis(500))
            screenshot(activity, File(shots, "%02d-%s.png".format(++step, cls.simpleName)))
            intent = nextStarted(activity, Duration.ofSeconds(4))
            if (intent == null && cls.simpleName == "GuideActivity") {
                repeat(3) { activity.findViewById<View>(R.id.next)?.performClick(); idle(Duration.ofMillis(500)) }
                println("Pressed next on each guide page")
                intent = nextStarted(activity, Duration.ofSeconds(2))
            }
            if (intent == null && !closedPurchase && cls.simpleName == "PurchaseActivity") {
                closedPurchase = true
                idle(Duration.ofSeconds(4))
                activity.findViewById<View>(R.id.close)?.performClick()
                println("Pressed close on the purchase page")
                intent = nextStarted(activity, Duration.ofSeconds(2))
            }
        }
    }

    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun nextStarted(activity: Activity, wait: Duration): Intent? {
        var waited = Duration.ZERO
        val step = Duration.ofMillis(250)
        while (waited < wait) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            idle(step)
            waited += step
        }
        return shadowOf(activity).nextStartedActivity
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }

    companion object {
        /** The backend stand-in runs (and backend.url is set) before the Application is made. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            testsupport.Backend.url
        }
    }
}
