/*
 * Lists AI photo templates in a grid whose covers all share the aspect ratio given at
 * construction, with a pro badge for isVipTpl 1. setItems replaces the whole list and redraws
 * every row, and a tap reports the row's position and template to the listener set at that time.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemAiTemplateBinding as ItemRatioTemplateBinding

class RatioTemplateAdapter(val ratio: String) :
    RecyclerView.Adapter<RatioTemplateAdapter.ViewHolder>() {
    private val items = mutableListOf<Template>()
    private var onItemClick: ((Int, Template) -> Unit)? = null

    class ViewHolder(
        val binding: ItemRatioTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun dispatchClick(position: Int, item: Template) {
        onItemClick?.invoke(position, item)
    }

    fun setOnItemClickListener(l: (Int, Template) -> Unit) {
        this.onItemClick = l
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(holder.itemView).load(item.convertImage)
            .into(holder.binding.cover)
        holder.binding.proIcon.isVisible = item.isVipTpl == 1
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind; since setItems redraws every row, it stays
            // in step with items.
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
        // With the h prefix the height is computed from the width: a ratio of 3:4 and a 300 px
        // wide cover give a 400 px tall cover, set once here so it holds for every reused row.
        cl.dimensionRatio = "h,$ratio"
        cover.layoutParams = cl
        return holder
    }

    fun setItems(data: List<Template>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
