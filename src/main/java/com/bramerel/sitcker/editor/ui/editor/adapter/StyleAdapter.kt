/*
 * Shows brush styles from a list this adapter owns, marking the style equal to the current
 * selection with a visible background. setStyles resets the selection and notifies the listener at
 * once. A tap moves the selection, rebinds the old and new rows, and notifies the listener again.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.editor.model.BrushStyle as StickerStyle
import databinding.ItemPainterStyleBinding as ItemStyleBinding

class StyleAdapter : RecyclerView.Adapter<StyleAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemStyleBinding) : RecyclerView.ViewHolder(binding.root)

    private var styleListener: ((StickerStyle) -> Unit)? = null
    private var selected: StickerStyle = StickerStyle.defaultItem()

    private val items = mutableListOf<StickerStyle>()

    fun setOnStyleSelectedListener(listener: (StickerStyle) -> Unit) {
        this.styleListener = listener
    }

    /** 供外部获取当前选中的贴纸样式 */
    val selectedStyle: StickerStyle
        get() = selected

    /**
     * The listener fires here too, so it must be set before setStyles to learn the initial style;
     * an empty list falls back to defaultItem.
     */
    fun setStyles(newItems: List<StickerStyle>) {
        items.clear()
        items.addAll(newItems)
        selected = newItems.firstOrNull() ?: StickerStyle.defaultItem()
        styleListener?.invoke(selected)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStyleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val style = items[position]
        holder.binding.selectedBackground.visibility =
            if (style == selected) View.VISIBLE else View.GONE
        holder.binding.cover.setImageResource(style.iconRes)

        holder.binding.root.setOnClickListener {
            // Found by equality before selected changes. The index is -1 when the selection is the
            // default style and that style is absent from the list, and then only the tapped row
            // rebinds.
            val oldPos = items.indexOf(selected)
            if (oldPos != -1) notifyItemChanged(oldPos, -1)

            selected = style

            notifyItemChanged(position, -1)
            styleListener?.invoke(selected)
        }
    }
}
