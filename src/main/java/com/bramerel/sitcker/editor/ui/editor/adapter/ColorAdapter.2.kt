package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.editor.model.ColorItem
import databinding.ColorItemBinding

class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    private val items = mutableListOf<ColorItem>()
    private var selectedItem: ColorItem? = null

    private var itemSelectedListener: ((ColorItem) -> Unit)? = null

    fun setColors(colors: List<ColorItem>) {
        items.clear()
        items.addAll(colors)

        // Selecting the first color also calls the listener now, before any click. An empty list
        // clears the selection without calling it.
        selectedItem = if (colors.isNotEmpty()) {
            itemSelectedListener?.let { it(colors.first()) }
            colors.first()

        } else {
            null
        }

        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun setOnItemSelected(listener: (ColorItem) -> Unit) {
        itemSelectedListener = listener
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = items[position]
        val color = holder.binding.root.resources.getColor(item.colorRes)
        holder.binding.background.setBackgroundColor(color)
        val strokeColor = item.strokeColorRes?.let {
            holder.binding.root.resources.getColor(it)
        } ?: color
        holder.binding.card.strokeColor = strokeColor
        // Selection is matched with ColorItem equality, not by position.
        holder.binding.indicator.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            // indexOf is -1 when the old selection is gone from items, so only the new row is
            // rebound then.
            val previousPosition = items.indexOf(selectedItem)
            // The -1 payload is never read. The full onBindViewHolder runs and redraws the row.
            if (previousPosition != -1) notifyItemChanged(previousPosition, -1)
            selectedItem = item
            notifyItemChanged(position, -1)
            itemSelectedListener?.let { it(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(
            ColorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ColorViewHolder(val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
