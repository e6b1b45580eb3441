/*
 * Shows a row of tabs in which exactly one position is marked selected, with primary text color
 * and a visible indicator. Other tabs get grey text and no indicator. A tap or a call to
 * setSelectedPosition moves the selection and refreshes both the old and the new row. Only a tap
 * calls onSelectedListener.
 */
package com.bramerel.sitcker.editor.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ixtenix.MyWorkTab

import com.blankj.utilcode.util.ColorUtils
import com.bramerel.sitcker.editor.R

import databinding.TabGalleryBinding

class SingleChoiceAdapter : ListAdapter<MyWorkTab, SingleChoiceAdapter.SingleChoiceViewHolder>(
    ItemDiffCallback()
) {

    private var onSelectedListener: ((Int) -> Unit)? = null
    /**
     * This is an index into the current list and is not tied to a tab. It starts at 0 so the first
     * tab shows as selected, and submitList does not adjust it.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        val binding = TabGalleryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SingleChoiceViewHolder(binding)
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        this.onSelectedListener = listener
    }

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.name.setText(item.name)

        if (position == selectedPosition) {
            holder.binding.name.setTextColor(ColorUtils.getColor(R.color.primary_text_color))
            holder.binding.indicator.visibility = View.VISIBLE
        } else {
            holder.binding.name.setTextColor(ColorUtils.getColor(R.color.txt_content_grey))
            holder.binding.indicator.visibility = View.GONE
        }

        // The position captured at this bind is the one used when the row is tapped.
        holder.binding.root.setOnClickListener {
            val previousPosition = selectedPosition
            selectedPosition = position
            // The payload is not read by this adapter, but a non-null payload lets the default
            // item animator rebind the existing holder in place. Tapping the already selected tab
            // refreshes that row twice and still calls the listener.
            notifyItemChanged(previousPosition, -1)
            notifyItemChanged(position, -1)
            // The listener receives the position, not the MyWorkTab.
            onSelectedListener?.invoke(position)
        }
    }

    /**
     * Unlike a tap, this does not call onSelectedListener.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition, -1)
        notifyItemChanged(position, -1)
    }

    class SingleChoiceViewHolder(val binding: TabGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<MyWorkTab>() {
        override fun areItemsTheSame(oldItem: MyWorkTab, newItem: MyWorkTab): Boolean {
            // Tabs are matched by name, so two tabs with the same name count as one item.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: MyWorkTab, newItem: MyWorkTab): Boolean {
            // Contents are compared only by name, so a change in any other field does not
            // redraw the row.
            return oldItem.name == newItem.name
        }
    }
}
