/*
 * Two RecyclerView adapters that each show a row of colour swatches, keep one swatch marked as
 * selected and report taps to a listener. ColorAdapter holds plain colour ints through ListAdapter
 * diffing and tracks the selection by adapter position. PainterColorAdapter holds ColorSwatch
 * items in its own list and tracks the selection by item equality. In both, a tap redraws the old
 * and new rows before it calls the listener, so the highlight moves before the caller reacts.
 * Register the listener before loading data if PainterColorAdapter should also report its
 * automatic first selection.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bramerel.sitcker.editor.R
import android.view.View
import com.bramerel.sitcker.editor.ui.editor.model.ColorSwatch as ColorItem
import databinding.ItemPainterColorBinding as ColorItemBinding
import databinding.ItemBackgroundsBinding

class ColorAdapter : ListAdapter<Int, ColorAdapter.ViewHolder>(ColorDiffCallback()) {

    class ViewHolder(val binding: ItemBackgroundsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first swatch shows as selected before any tap; it never becomes null
     * inside this class.
     */
    private var selectedPosition: Int? = 0
    private var onColorClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBackgroundsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.color.backgroundTintList = ColorStateList.valueOf(item)
        // A resource id of 0 clears the background, so recycled rows lose a highlight they showed
        // for another position.
        holder.binding.root.setBackgroundResource(
            if (selectedPosition == position) {
                R.drawable.bg_background_color_selected
            } else {
                0
            }
        )
        holder.binding.root.setOnClickListener {
            // The position captured at bind time is used, so the highlight follows the row that
            // was tapped even if the list shifts before the next rebind.
            val prevPos = selectedPosition
            selectedPosition = position
            prevPos?.let {
                // A non-null payload with no payload-aware bind override still leads to a full
                // rebind of that row.
                notifyItemChanged(it, -1)
            }
            notifyItemChanged(position, -1)
            onColorClick?.invoke(item)
        }
    }

    fun setOnColorClickListener(onClick: (Int) -> Unit) {
        this.onColorClick = onClick
    }

    /**
     * Colours are their own identity, so a duplicate colour in the list counts as the same item in
     * both checks.
     */
    class ColorDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
}

/** The doodle panel's colour swatches (from ColorAdapter.2.kt). */
class PainterColorAdapter : RecyclerView.Adapter<PainterColorAdapter.ColorViewHolder>() {

    /**
     * Backing list for the swatches; only setColors replaces it, and it does so as a whole.
     */
    private val items = mutableListOf<ColorItem>()
    private var selectedItem: ColorItem? = null

    private var itemSelectedListener: ((ColorItem) -> Unit)? = null

    fun setColors(colors: List<ColorItem>) {
        items.clear()
        items.addAll(colors)

        // Loading colours selects the first one, e.g. [red, blue] selects red; an empty list
        // clears the selection.
        selectedItem = if (colors.isNotEmpty()) {
            // Fires only if a listener is already registered, and it fires before selectedItem is
            // assigned.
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
        holder.binding.color.setBackgroundColor(color)
        // With no stroke resource, the stroke takes the fill colour, so the border blends into the
        // swatch.
        val strokeColor = item.strokeColorRes?.let {
            holder.binding.root.resources.getColor(it)
        } ?: color
        holder.binding.colorCard.strokeColor = strokeColor
        // Selection is matched by equality, so equal swatches in the list all show the indicator.
        holder.binding.indicator.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            // indexOf returns -1 when nothing is selected, and then only the tapped row is
            // redrawn.
            val previousPosition = items.indexOf(selectedItem)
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
