/*
 * Vertical version of the looping scroll view. onMeasure saves the first child's height, and
 * onScrollChanged uses it to move the position before the top or bottom edge is reached. The
 * content counts as 16dp of padding plus three equal-height bands. The jump looks seamless only
 * when those bands look the same. Touches are not handled, so scrolling happens only through code.
 */
package com.bramerel.sitcker.editor.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import java.util.Timer

class InfiniteScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var container: View? = null
    /**
     * Pixel height of child 0 from the last measure pass; it is 0 before any measure pass.
     */
    private var childHeight = 0
    private var timer: Timer? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getChildAt(0) must return a child here, or reading its height fails.
        val child = getChildAt(0)
        childHeight = child.measuredHeight
    }

    /* Jumps back by one third of the content when either end is reached, so scrolling appears endless */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // With density 2 and a 632px child, each band is (632 - 32) / 3 = 200px, and offset is 16
        // + 200 = 216.
        val itemsHeight = ((childHeight - ((16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())) / 3f)
        val offset =  (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + itemsHeight

        // The lower threshold in that example is 32 + 400 = 432; t = 450 maps to 216 + 18 = 234,
        // which keeps the 18px overshoot.
        if (t >= (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() + 2*itemsHeight ){
            scrollTo(0,(offset+(t-(itemsHeight*2+(16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))).toInt())
        } else if (t <= itemsHeight ) {
          scrollTo(0,offset.toInt()+t)
        }
    }


    /* Keeps a reference to the most recently added child */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        container = child
    }
    /**
     * Because no touch is consumed, a finger drag does not scroll this view.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
