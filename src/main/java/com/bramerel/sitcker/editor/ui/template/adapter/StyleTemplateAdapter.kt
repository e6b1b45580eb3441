/*
 * Lists AI art style templates, showing each coverWebp image at one aspect ratio fixed for the
 * adapter and a pro badge when isVipTpl is 1. The list changes only through setItems, which swaps
 * the contents and redraws all rows, and taps go to the listener stored at that time with the
 * position and item from binding.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.ai_photo.model.StyleTemplate
import databinding.ItemAiArtTemplateBinding as ItemRatioTemplateBinding

class StyleTemplateAdapter(val ratio: String) :
    RecyclerView.Adapter<StyleTemplateAdapter.ViewHolder>() {
    private val items = mutableListOf<StyleTemplate>()
    private var onItemClick: ((Int, StyleTemplate) -> Unit)? = null

    class ViewHolder(
        val binding: ItemRatioTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun dispatchClick(position: Int, item: StyleTemplate) {
        onItemClick?.invoke(position, item)
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not show until setItems is called again.
     */
    fun setItems(data: List<StyleTemplate>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: (Int, StyleTemplate) -> Unit) {
        this.onItemClick = l
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(holder.itemView).load(item.coverWebp)
            .into(holder.binding.cover)
        holder.binding.proIcon.isVisible = item.isVipTpl == 1
        holder.itemView.setOnClickListener {
            dispatchClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRatioTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewHolder(binding)
        val cover = holder.binding.cover
        // Height follows the adapter's aspect ratio
        val cl = cover.layoutParams as ConstraintLayout.LayoutParams
        // Applied once per inflated view, and ratio is fixed, so a new ratio needs a new adapter;
        // for example h,1:1 gives square covers as wide as their cell.
        cl.dimensionRatio = "h,$ratio"
        cover.layoutParams = cl
        return holder
    }
}
