/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper. Vertical drags are reported
 * to the onMove lambda as position pairs, swipes are disabled, and a short vibration marks the
 * start of each drag.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class MoveCallback(
    private val adapter: ElementAdapter,
    private val onMove: (Int, Int) -> Unit
) : ItemTouchHelper.Callback() {

    // 仅允许上下拖动，不支持滑动
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Passes the adapter positions of the dragged row and of the row it passes over; returning
        // true tells ItemTouchHelper the move was accepted.
        onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不处理左右滑动
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag vibrates. Other states, such as idle where viewHolder is null,
        // do nothing.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 拖动开始，触发轻微震动
            val vibrator = viewHolder?.itemView?.context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // Vibrates for 150 ms.
            vibrator?.vibrate(150)
        }
    }
}
