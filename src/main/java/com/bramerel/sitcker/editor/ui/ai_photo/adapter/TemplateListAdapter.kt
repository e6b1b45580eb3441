/*
 * Lists templates with a cover, a name and a pro badge. It is built on ListAdapter, so changes
 * arrive through submitList and are diffed by DiffCallback. A click sends the holder's current
 * position and the whole currentList to the listener given to setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemOldAgeStyleBinding

/**
 * Adapter showing a list of templates
 */
class TemplateListAdapter :
    ListAdapter<Template, TemplateListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * This stays null until setOnItemClickListener is called, and clicks do nothing until then.
     */
    private var onItemClick: ((Int, List<Template>) -> Unit)? = null

    class ViewHolder(val binding: ItemOldAgeStyleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOldAgeStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (Int, List<Template>) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list that ListAdapter last applied, so position indexes the same
        // data the diff used.
        val item = getItem(position)

        // Load cover image
        GlideApp.with(holder.binding.cover)
            .load(item.convertImage)
            .into(holder.binding.cover)

        // Pro icon
        run {
            val isPro: Boolean = item.isVipTpl == 1
            // GONE removes the badge from layout, so non-pro rows leave no empty space where it
            // would sit.
            holder.binding.proIcon.visibility = if (isPro) View.VISIBLE else View.GONE
        }

        // Template name
        holder.binding.name.text = item.name

        // Item click
        holder.itemView.setOnClickListener {
            // Passes the holder's current position together with currentList.
            val pos = holder.adapterPosition
            // The position is read when the click happens, so a row that moved after binding still
            // reports its new index. Clicks on a row that is being removed report nothing.
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos, currentList)
        }
    }

    /**
     * Rows are matched by styleId. Contents are compared by full equality, so any differing
     * field marks the row changed.
     */
    class DiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(
            oldItem: Template,
            newItem: Template
        ): Boolean {
            return oldItem.styleId == newItem.styleId
        }

        override fun areContentsTheSame(
            oldItem: Template,
            newItem: Template
        ): Boolean {
            return oldItem == newItem
        }
    }
}
