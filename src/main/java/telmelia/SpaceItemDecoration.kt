/*
 * Adds fixed spacing around RecyclerView items. Every item gets the right and bottom gaps, and
 * only the item at adapter position 0 (or a view with no position) also gets the left and top
 * gaps, so neighbouring items are parted by one gap, not two. Both constructors fill the four
 * fields that getItemOffsets reads on each layout.
 */
package telmelia

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration {
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0

    /**
     * Uses one value for each axis, so (8, 4) gives left = right = 8 and top = bottom = 4.
     */
    constructor(leftAndRight: Int, topAndBottom: Int) : super() {
        left = leftAndRight
        right = leftAndRight
        top = topAndBottom
        bottom = topAndBottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Only the first item, or a view with no adapter position (-1), gets left and top. Every
        // item gets right and bottom.
        if (pos <= 0) {
            outRect.left = left
            outRect.top = top
        }
        outRect.right = right
        outRect.bottom = bottom
    }

    /**
     * Sets each side on its own, unlike the two-value constructor.
     */
    constructor(left: Int, top: Int, right: Int, bottom: Int) : super() {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }
}
