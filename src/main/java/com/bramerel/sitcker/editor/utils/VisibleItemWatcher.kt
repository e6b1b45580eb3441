/*
 * Calls onShow once for each adapter position whose view is visible enough, keeping one flag per
 * position in reported. The constructor registers the watcher as scroll listener, child-detach
 * listener and adapter observer. It then posts the first sizing of reported and a first check.
 * Each check walks the layout manager's visible range and measures how much of each view is on
 * screen. Adapter callbacks reshape reported so that each flag stays with its item.
 */
package com.bramerel.sitcker.editor.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 观察 [RecyclerView] 中 item 的可见性。
 *
 * item 达到可见阈值时回调 [onShow]，每个位置只会通知一次，除非主动调用 [clearReported] 清空已通知集合。
 *
 * 可调成员：[trackDetach] view 脱离窗口时是否重置该位置的通知状态，[visibilityThreshold] 可见判定阈值，[updateOnScroll] 为 false 时每次滚动回调都触发检查
 */
class VisibleItemWatcher (
    val recyclerView: RecyclerView,
    val onShow : (position: Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    // view离开窗口时，将该位置标记为未通知，使得再次出现时仍能调用onShow
    var trackDetach = false

    // 为false时每次滚动回调都检查；默认只在拖动中和滚动结束时检查
    var updateOnScroll = true

    // 必须已设置adapter
    private val adapter = recyclerView.adapter ?: throw RuntimeException("recyclerview未设置adapter")

    // 存储哪些位置的item已经被通知过
    var reported = BooleanArray(0)

    /**
     * One Rect is reused by every visibility check. Each getLocalVisibleRect call overwrites it.
     */
    private val visibleRect = Rect()

    // item可见才回调，此阈值决定多少比例可见算可见
    var visibilityThreshold = 50

    private var isScrolling = false

    /**
     * Until the posted block runs, reported is empty, so no position passes the indices check and
     * nothing is reported.
     */
    init {
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // 此处有可能已经不是view所在的位置
                if (trackDetach) {
                    // NO_POSITION (-1) and indices beyond the array fall outside reported.indices
                    // and are skipped.
                    recyclerView.getChildLayoutPosition(view).also {
                        if (it in reported.indices)
                            reported[it] = false
                    }
                }
            }
        })

        adapter.registerAdapterDataObserver(DataObserver())

        // 第一次，等待其他初始化完成后再尝试可见
        recyclerView.post {
            reported = BooleanArray(adapter.itemCount)
            checkVisibleItems()
        }
    }

    /**
     * Layout managers of other types leave both ends at NO_POSITION. The check loop then visits
     * only -1 and reports nothing.
     */
    private fun visibleRange(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
        var first = RecyclerView.NO_POSITION
        var last = RecyclerView.NO_POSITION

        when (layoutManager) {
            is GridLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val firstItems = IntArray(layoutManager.spanCount)
                val lastItems = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(firstItems)
                layoutManager.findLastVisibleItemPositions(lastItems)
                // A staggered grid reports per span, so the range runs from the smallest first to
                // the largest last. Example: firsts [4, 3] and lasts [9, 10] give 3..10.
                first = firstItems[0]
                last = lastItems[0]
                for (i in 1 until layoutManager.spanCount) {
                    if (first > firstItems[i]) {
                        first = firstItems[i]
                    }
                }
                for (i in 1 until layoutManager.spanCount) {
                    if (last < lastItems[i]) {
                        last = lastItems[i]
                    }
                }
            }
        }

        return first to last
    }

    private fun isVisibleEnough(view: View?, percent: Int): Boolean {
        if (view == null) return false

        // getLocalVisibleRect returns false for a view with no part on screen, which counts as not
        // visible.
        if (view.getLocalVisibleRect(visibleRect)) {
            val bounds = view.height.toDouble() to view.width.toDouble()
            val rect = visibleRect
            // 依次按左、右、上、下边计算可见比（除去完全不可见，绝大多数有且仅一边不可见）
            val visibleRatio = when {
                rect.left.toDouble() != 0.0 -> (bounds.second - rect.left) / bounds.second
                rect.right.toDouble() != bounds.second -> rect.right / bounds.second
                // Example: a 200 px tall view whose visible rect starts at top 120 gives (200 -
                // 120) / 200 = 0.4, which fails the default threshold of 50.
                rect.top.toDouble() != 0.0 -> (bounds.first - rect.top) / bounds.first
                rect.bottom.toDouble() != bounds.first -> rect.bottom / bounds.first
                else -> 1.0
            }
            return visibleRatio * 100 >= percent
        }

        return false
    }

    fun checkVisibleItems() {
        recyclerView.layoutManager?.also {
            visibleRange(it).also { (first, last) ->
                for (position in first..last) {
                    if (position in reported.indices && !reported[position] &&
                        isVisibleEnough(it.findViewByPosition(position), visibilityThreshold)) {
                        // The flag is set before onShow runs, so a check started from inside
                        // onShow will not report this position again.
                        reported[position] = true
                        onShow(position)
                    }
                }
            }
        }
    }

    // 清空已通知过的集合
    fun clearReported() {
        // The array keeps its length, and the check that follows reports items now on screen again
        // right away.
        reported.fill(false)
        checkVisibleItems()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With updateOnScroll true, scroll events trigger checks only while dragging. A fling is
        // checked once the state reaches idle.
        if (!updateOnScroll || isScrolling) checkVisibleItems()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisibleItems()
        }
    }

    private inner class DataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * A full change resets every flag, so all items still on screen are reported again.
         */
        override fun onChanged() {
            reported = BooleanArray(adapter.itemCount)
            checkVisibleItems()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // The end is clamped to the array size. With 10 flags, a change starting at 8 for 5
            // items clears 8 until 10.
            val last = itemCount + positionStart
            val lastInBounds = last < reported.size
            val end = last.takeIf { lastInBounds } ?: reported.size
            if(lastInBounds || end > 0) {
                reported.fill(false, positionStart, end)
                checkVisibleItems()
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            try {
                // Opens a gap of cleared flags at positionStart: [T, T, F] with 2 items inserted
                // at 1 becomes [T, F, F, T, F]. If copying throws, the exception is swallowed and
                // reported keeps its old contents.
                reported = BooleanArray(reported.size + itemCount).also {
                    reported.copyInto(it, 0, 0, positionStart)
                    reported.copyInto(it, positionStart + itemCount, positionStart, reported.size)
                }
                checkVisibleItems()
            } catch (t: Throwable) {}
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (fromPosition == toPosition) return
            // 逐个与相邻位置交换，把起始位置的状态移到目标位置
            var previous = fromPosition
            // itemCount is not used, and the first pass swaps fromPosition with itself. Example:
            // [a, b, c, d] moved from 1 to 3 becomes [a, c, d, b].
            for (i in IntProgression.fromClosedRange(fromPosition, toPosition, toPosition.compareTo(fromPosition))) {
                reported[previous] = reported[i].also { reported[i] = reported[previous] }
                previous = i
            }
            checkVisibleItems()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            try {
                // Drops the removed slice: [a, b, c, d, e] with 2 items removed at 1 becomes [a,
                // d, e]. As with inserts, a failure leaves the array unchanged.
                reported = BooleanArray(reported.size - itemCount).also {
                    reported.copyInto(it, 0, 0, positionStart)
                    reported.copyInto(it, positionStart, positionStart + itemCount, reported.size)
                }
                checkVisibleItems()
            } catch (t: Throwable) {}
        }
    }
}
