package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing for a staggered grid: [horizontal] is split between the columns as in the grid spacing
 * (no outer edges), [vertical] goes below every item.
 */
class StaggeredGridSpacingItemDecoration(
    private val vertical: Int,
    private val horizontal: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? StaggeredGridLayoutManager
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        val spanCount = manager?.spanCount ?: 1
        // A full-span item spans every column, so it gets no side offsets.
        val column = if (params == null || params.isFullSpan) -1 else params.spanIndex
        if (column >= 0) {
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
        }
        outRect.bottom = vertical
    }
}
