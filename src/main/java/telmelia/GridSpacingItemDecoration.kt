/*
 * Gives RecyclerView grid items horizontal offsets that split spacing evenly across columns, and a
 * top offset on every row but the first.
 */
package telmelia

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView的GridManager间隔分割线
 *
 * @param topSpacing 顶部间隔
 * @param spacing 水平间隔
 * @param spanCount 列数
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val topSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) //当前的项的位置
        val column = position % spanCount // 项的列数
        // With spacing 30 and spanCount 3, columns get left/right 0/20, 10/10 and 20/0, so each
        // column gives up 20 pixels.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
