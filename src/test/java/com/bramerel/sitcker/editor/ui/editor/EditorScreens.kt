package com.bramerel.sitcker.editor.ui.editor

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the editor tests share: running the looper, waiting on IO, tapping a row by its title. */
internal object EditorScreens {

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper (and its delays) while IO threads answer, until [done]. */
    fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(200), done)

    /** Scrolls the menu to the row titled [title] and taps it. */
    fun tapRow(list: RecyclerView, title: String) {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            idle()
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.name)?.text?.toString() == title) {
                row.performClick()
                idle()
                return
            }
        }
        throw AssertionError("no row $title")
    }
}
