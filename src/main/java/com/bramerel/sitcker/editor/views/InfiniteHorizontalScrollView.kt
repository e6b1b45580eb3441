/*
 * Horizontal scroll view that loops its content by moving the scroll position back or forward
 * whenever it nears either end. onMeasure stores the first child's measured width, and
 * onScrollChanged reads it to find the jump points. The child is treated as 16dp of padding plus
 * three equal segments, so the jump only looks seamless if those segments look alike. This view
 * does not take touches, so scrolling must come from calls to its scroll methods.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import java.util.Timer

class InfiniteHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var container: View? = null
    /**
     * Pixel width of child 0, updated on every measure pass; it stays 0 until the first measure.
     */
    private var childWidth = 0
    private var timer: Timer? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A child must be present before measuring, since its width is read without a null check.
        val child = getChildAt(0)
        childWidth = child.measuredWidth
    }

    /* Jumps back by one third of the content when either end is reached, so scrolling appears endless */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Subtracts 16dp, rounded to pixels, and splits the rest into thirds; e.g. at density 2, a
        // 932px child gives (932 - 32) / 3 = 300 and offset = 16 + 300 = 316.
        val itemsWidth = ((childWidth - ((16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())) / 3f)
        val offset =  (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + itemsWidth

        // Beyond the start of the last segment (632 in the example), it jumps back and keeps the
        // overshoot: l = 640 becomes 316 + 8 = 324.
        if (l >= (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + 2*itemsWidth ){
            scrollTo((offset+(l-(itemsWidth*2+(16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))).toInt(), 0)
        } else if (l <= itemsWidth ) {
            scrollTo(offset.toInt()+l, 0)
        }
    }


    /* Keeps a reference to the most recently added child */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        container = child
    }
    /**
     * Returning false lets touches pass through unhandled, so a drag never scrolls this view.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
