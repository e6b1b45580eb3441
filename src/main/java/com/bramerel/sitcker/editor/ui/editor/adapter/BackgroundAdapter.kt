/*
 * Shows the background drawables of one BackgroundType with at most one selected cell. The
 * selection arrives as a "<type>_<index>" string through updateSelection. It keeps the index only
 * when the prefix matches this adapter's type, otherwise clears it, and rebinds just the affected
 * rows. onBindViewHolder draws each cell from its drawable and its position, and taps report both
 * to the listener.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.BackgroundType
import databinding.ItemBackgroundBinding as BackgroundItemBinding

class BackgroundAdapter(
    val type: BackgroundType
) : ListAdapter<Drawable, BackgroundAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Drawable>() {
        /**
         * Both checks compare the drawables with equals, so a list update treats equal drawables
         * as one unchanged cell.
         */
        override fun areItemsTheSame(oldItem: Drawable, newItem: Drawable) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Drawable, newItem: Drawable) = oldItem == newItem
    }

    class ViewHolder(
        val binding: BackgroundItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind alters it, so a holder reused after
         * showing the white cell can get its original check tint back.
         */
        val defaultCheckTint = binding.iconSelected.backgroundTintList
    }

    private var onItemClick: ((Int, Drawable) -> Unit)? = null
    /**
     * Adapter position of the selected cell, or -1 when no cell in this adapter is selected.
     */
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: (Int, Drawable) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        with(holder.binding) {
            // A plain white colour is drawn with bg_white_background instead of itself, and its
            // check icon is tinted black; any other drawable is used directly with the default
            // tint.
            if (data is ColorDrawable && data.color == Color.WHITE) {
                cover.background = cover.context.getDrawable(R.drawable.bg_white_background)
                iconSelected.backgroundTintList = cover.context.getColorStateList(R.color.black)
            } else {
                cover.background = data
                iconSelected.backgroundTintList = holder.defaultCheckTint
            }

            // The -1 test keeps both overlays hidden when nothing is selected.
            selectedBackground.visibility =
                if (selectedPosition != -1 && position == selectedPosition) View.VISIBLE else View.GONE
            iconSelected.visibility =
                if (selectedPosition != -1 && position == selectedPosition) View.VISIBLE else View.GONE

            root.setOnClickListener {
                // The position captured at bind time is passed to the listener together with the
                // drawable.
                onItemClick?.invoke(position, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            BackgroundItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Selection is given as "<TYPE>_<index>"
    fun updateSelection(data: String) {
        // Input with no underscore is ignored and leaves the selection as it was; input that
        // splits into more than two parts, such as a type name that itself contains an underscore,
        // is ignored too.
        if (data.contains("_")) {
            if (data.split("_").size != 2) return
            val type = data.split("_")[0]
            val index = data.split("_")[1]
            if (type == this.type.name) {
                val oldSelectedPosition = selectedPosition
                // Example: with cell 2 selected, a matching "<type>_5" sets the position to 5 and
                // rebinds rows 2 and 5.
                selectedPosition = index.toInt()
                if (oldSelectedPosition != -1) notifyItemChanged(oldSelectedPosition, -1)
                if (selectedPosition != -1) notifyItemChanged(selectedPosition, -1)
            } else {
                val oldSelectedPosition = selectedPosition
                selectedPosition = -1
                if (oldSelectedPosition != -1) notifyItemChanged(oldSelectedPosition, -1)
            }
        }
    }
}
