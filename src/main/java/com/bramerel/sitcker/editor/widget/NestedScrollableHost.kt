package com.bramerel.sitcker.editor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Wraps a scrollable child (a horizontal RecyclerView, usually) placed inside a ViewPager2 that
 * scrolls the same way. While the child can still scroll in the direction of the drag, the pager
 * is kept from taking the gesture; once the child reaches its end, the pager may take over.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /** The nearest ViewPager2 above this view, if any. */
    private val pager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun childCanScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign()
        val c = child ?: return false
        return if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            c.canScrollHorizontally(direction)
        } else {
            c.canScrollVertically(direction)
        }
    }

    private fun Float.sign(): Int = if (this > 0f) 1 else if (this < 0f) -1 else 0

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        decide(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun decide(e: MotionEvent) {
        val orientation = pager?.orientation ?: return
        // Nothing to arbitrate when the child cannot scroll along the pager's axis at all.
        if (!childCanScroll(orientation, -1f) && !childCanScroll(orientation, 1f)) return

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                val horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The move along the pager's axis is halved, so a diagonal drag counts as a drag
                // across it and stays with whoever scrolls that way.
                val scaledDx = dx.absoluteValue * (if (horizontal) 0.5f else 1f)
                val scaledDy = dy.absoluteValue * (if (horizontal) 1f else 0.5f)
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    val verticalDrag = scaledDy > scaledDx
                    if (horizontal == verticalDrag) {
                        // The drag runs across the pager's axis: let every parent take it.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val delta = if (horizontal) dx else dy
                        parent.requestDisallowInterceptTouchEvent(childCanScroll(orientation, delta))
                    }
                }
            }
        }
    }
}
