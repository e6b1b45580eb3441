package testsupport

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Presses [view] as a finger does: the view must be on screen with something to see (a picture, a
 * text, a background, or a child that has one), and the touch goes to its window at the view's
 * centre, so whatever the window finds there takes it. The clock then moves on past the press
 * (a press inside a scrolling list is performed once its pressed state has shown).
 */
fun tap(view: View) {
    assertTrue("${view.resources.getResourceEntryName(view.id)} shows nothing to press", showsSomething(view))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

private fun showsSomething(view: View): Boolean =
    view.isShown && view.width > 0 && view.height > 0 && (
        view.background != null ||
            (view is ImageView && view.drawable != null) ||
            (view is TextView && !view.text.isNullOrBlank()) ||
            (view is ViewGroup && view.children.any { showsSomething(it) })
        )
