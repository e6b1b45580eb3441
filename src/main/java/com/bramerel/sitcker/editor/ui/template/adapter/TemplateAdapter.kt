/*
 * Lists AI photo templates with a cover, a name and a pro badge shown only when isVipTpl is 1.
 * setItems replaces the list and redraws every row, and a tap passes just the bound template,
 * without its position, to the listener set at tap time.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemHomeAgeTemplateBinding as ItemTemplateBinding

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {
    private val items = mutableListOf<Template>()
    /**
     * Null until setOnItemClickListener is called, so taps before that are ignored.
     */
    private var onItemClick: ((Template) -> Unit)? = null

    class ViewHolder(
        val binding: ItemTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun dispatchClick(item: Template) {
        onItemClick?.invoke(item)
    }

    fun setItems(data: List<Template>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(l: (Template) -> Unit) {
        this.onItemClick = l
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(holder.itemView).load(item.convertImage)
            .into(holder.binding.cover)
        holder.binding.title.text = item.name
        // Any value other than 1 hides the badge, which also clears it on a recycled row that
        // showed it before.
        holder.binding.proIcon.isVisible = item.isVipTpl == 1
        holder.itemView.setOnClickListener {
            dispatchClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
