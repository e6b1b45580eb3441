/*
 * Lists puzzle layout previews, highlights one of them and, on tap, hands the listener a layout
 * rebuilt for fileCount pieces. The selection is a position held in the adapter. A tap changes it,
 * calls the listener, then rebinds the old and new rows so their line colours follow.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils
import com.huantansheng.easyphotos.models.puzzle.template.slant.SlantPuzzleLayout
import com.bramerel.sitcker.editor.R
import databinding.ItemPuzzleLayoutBinding

class PuzzleLayoutAdapter(val fileCount: Int) : ListAdapter<PuzzleLayout, PuzzleLayoutAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedPosition = 0

    private var listener: ((PuzzleLayout) -> Unit)? = null

    fun setOnLayoutClickListener(listener: (PuzzleLayout) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPuzzleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val layout = getItem(position)
        val puzzleView = holder.binding.puzzle
        // The selected row draws its lines in canvas_border_color, every other row in
        // color_C1C4CC.
        puzzleView.setLineColor(puzzleView.context.getColor(if (selectedPosition == position) R.color.canvas_border_color else R.color.color_C1C4CC))
        puzzleView.setNeedDrawLine(true)
        puzzleView.setNeedDrawOuterLine(true)
        // Touch is off so the preview can't be edited and taps reach the item view's click
        // listener.
        puzzleView.setTouchEnable(false)
        puzzleView.setPuzzleLayout(layout)
        holder.itemView.setOnClickListener {
            // position is captured at bind time; tapping the selected row does nothing, and with
            // no listener set the selection stays unchanged as well.
            if (selectedPosition == position) return@setOnClickListener
            val listener = listener ?: return@setOnClickListener
            val oldPosition = selectedPosition
            selectedPosition = position
            val themeType: Int
            val themeId: Int
            // Slant layouts use theme type 0, straight layouts theme type 1
            when (layout) {
                is SlantPuzzleLayout -> {
                    themeType = 0
                    themeId = layout.theme
                }

                is com.huantansheng.easyphotos.models.puzzle.template.straight.StraightPuzzleLayout -> {
                    themeType = 1
                    themeId = layout.theme
                }

                else -> {
                    // Any other layout type falls back to theme type 0 and theme 0.
                    themeType = 0
                    themeId = 0
                }
            }
            // The preview item is not passed on; a fresh layout is built instead, e.g. a straight
            // layout with theme 3 and fileCount 4 gives getPuzzleLayout(1, 4, 3).
            val puzzleLayout = PuzzleUtils.getPuzzleLayout(themeType, fileCount, themeId)
            listener.invoke(puzzleLayout)
            // Both rows are rebound so the old one loses the highlight colour and the new one
            // gains it.
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }
    }

    class ViewHolder(val binding: ItemPuzzleLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks use the layouts' equals, so a row is only replaced or redrawn when it holds a
     * different layout.
     */
    class DiffCallback : DiffUtil.ItemCallback<PuzzleLayout>() {
        override fun areItemsTheSame(oldItem: PuzzleLayout, newItem: PuzzleLayout): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PuzzleLayout, newItem: PuzzleLayout): Boolean {
            return oldItem == newItem
        }

    }

}
