/*
 * Shows a list of RatioItem rows, each with an icon and name, and keeps one of them highlighted as
 * selected. The list is supplied through ListAdapter submission and diffed by RatioDiffCallback. A
 * tap moves the selection index and rebinds the old and new rows so their background selected
 * state updates. It then passes the tapped item to the listener set by setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.ai_art.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import databinding.ItemRatioBinding

class RatioAdapter : ListAdapter<RatioItem, RatioAdapter.RatioViewHolder>(RatioDiffCallback()) {

    /**
     * Index of the highlighted row; starting at 0 means the first item shows as selected before
     * any tap.
     */
    private var selectedPosition = 0
    private var onItemClick: ((RatioItem) -> Unit)? = null

    class RatioViewHolder(
        val binding: ItemRatioBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows count as the same item when name() matches and as unchanged when the items are equal,
     * so changing a name is treated as a removal plus an insertion.
     */
    class RatioDiffCallback : DiffUtil.ItemCallback<RatioItem>() {
        override fun areItemsTheSame(oldItem: RatioItem, newItem: RatioItem): Boolean {
            return oldItem.name() == newItem.name()
        }

        override fun areContentsTheSame(oldItem: RatioItem, newItem: RatioItem): Boolean {
            return oldItem == newItem
        }
    }

    fun setOnItemClickListener(listener: (RatioItem) -> Unit) {
        this.onItemClick = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RatioViewHolder {
        val binding = ItemRatioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            icon.setImageResource(item.iconRes())
            name.setText(item.name())
            background.setSelected(position == selectedPosition)
            root.setOnClickListener {
                val previousSelected = selectedPosition
                selectedPosition = position
                if (previousSelected != -1) {
                    notifyItemChanged(previousSelected, -1)
                }
                notifyItemChanged(position, -1)
                onItemClick?.invoke(item)
            }
        }
    }
}
