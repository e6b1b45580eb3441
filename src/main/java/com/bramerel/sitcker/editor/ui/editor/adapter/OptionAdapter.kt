/*
 * Lists option items in one of two layouts, chosen by useCover at construction, binding each
 * item's drawable, title and aspect ratio while keeping a single selected position. A row tap
 * moves the selection, rebinds the old and new rows, then reports the item to the listener. Both
 * layouts share the same binding and click logic; only the image view and holder type differ.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize as OptionItem
import databinding.ItemSizeBinding as ItemOptionCoverBinding
import databinding.ItemRatioBinding as ItemOptionIconBinding

class OptionAdapter(
    val useCover: Boolean = true
) : ListAdapter<OptionItem, RecyclerView.ViewHolder>(DiffCallback()) {

    class CoverHolder(val binding: ItemOptionCoverBinding) : RecyclerView.ViewHolder(binding.root)
    class IconHolder(val binding: ItemOptionIconBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first item shows as selected before any tap.
     */
    private var selectedPosition = 0
    private var itemClickListener: ((OptionItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (OptionItem) -> Unit) {
        itemClickListener = listener
    }

    /**
     * viewType is ignored, and every holder has the type fixed by useCover.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useCover) {
            val binding = ItemOptionCoverBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CoverHolder(binding)
        } else {
            val binding = ItemOptionIconBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            IconHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is CoverHolder -> {
                holder.binding.cover.setImageResource(item.drawable)
                holder.binding.name.setText(item.title)
                holder.binding.root.isSelected = selectedPosition == position
                // 设置宽高比，按比例计算高度
                val layoutParams = holder.binding.cover.layoutParams as ConstraintLayout.LayoutParams
                // In ConstraintLayout the leading "h," makes the height the side derived from the
                // width using item.ratio, so the image's width sets its height.
                layoutParams.dimensionRatio = "h,${item.ratio}"
                holder.binding.cover.layoutParams = layoutParams
                holder.binding.root.setOnClickListener {
                    // prev is saved before it is overwritten so that both rows rebind. For
                    // example, with row 0 selected, tapping row 3 rebinds row 0 as unselected and
                    // row 3 as selected. The non-null payload lets the default item animator
                    // rebind the same holder in place.
                    val prev = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(prev, -1)
                    notifyItemChanged(position, -1)
                    itemClickListener?.invoke(item)
                }
            }

            is IconHolder -> {
                holder.binding.icon.setImageResource(item.drawable)
                holder.binding.name.setText(item.title)
                holder.binding.root.isSelected = selectedPosition == position
                val layoutParams = holder.binding.icon.layoutParams as ConstraintLayout.LayoutParams
                // Applies the same ratio rule as the cover layout, here to the icon view.
                layoutParams.dimensionRatio = "h,${item.ratio}"
                holder.binding.icon.layoutParams = layoutParams
                holder.binding.root.setOnClickListener {
                    val prev = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(prev, -1)
                    notifyItemChanged(position, -1)
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    /**
     * Both identity and content use full equality of the option item.
     */
    class DiffCallback : DiffUtil.ItemCallback<OptionItem>() {
        override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem): Boolean =
            oldItem == newItem
    }
}
