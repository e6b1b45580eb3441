/*
 * Scrolls itself continuously by 2 px on each axis per step, reposting the same task every
 * TIME_AUTO_POLL ms. Nothing moves until startAutoPoll is called. The task holds the view weakly
 * and checks running and canRun on each tick, so clearing either flag ends the loop at the next
 * tick. A touch-down pauses scrolling, and any other touch event restarts it while canRun is true.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    internal inner class AutoPollTask(private val reference: WeakReference<AutoPollRecyclerView>) : Runnable {
        override fun run() {
            val recyclerView = reference.get()
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2)
                recyclerView.postDelayed(recyclerView.autoPollTask, recyclerView.TIME_AUTO_POLL)
            }
        }
    }

    private val autoPollTask: AutoPollTask by lazy { AutoPollTask(WeakReference(this)) }

    val TIME_AUTO_POLL = 16L
    var running = true
    var canRun = true

    fun stopAutoPoll() {
        running = false
        removeCallbacks(autoPollTask)
    }

    fun startAutoPoll() {
        // Removes any pending tick first so that repeated starts never leave two loops posting.
        if (running) stopAutoPoll()
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            if (running) {
                stopAutoPoll()
            }
        } else if (canRun) {
            startAutoPoll()
        }
        return super.onTouchEvent(event)
    }

}
