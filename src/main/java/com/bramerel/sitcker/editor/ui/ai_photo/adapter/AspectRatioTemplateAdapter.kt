/*
 * Shows templates as cover cells sized to one aspect ratio. It is built on ListAdapter, so updates
 * go through submitList and are diffed by DiffCallback. Each cell loads convertImage with Glide
 * and shows a pro badge only when isVipTpl is 1. A click sends the holder's current position and
 * the whole currentList to the listener given to setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemAiTemplateBinding

/**
 * ratio is a width:height string in ConstraintLayout's dimensionRatio form, such as the default
 * "16:20".
 */
class AspectRatioTemplateAdapter(val ratio: String = "16:20") :
    ListAdapter<Template, AspectRatioTemplateAdapter.ViewHolder>(DiffCallback()) {
    /**
     * This stays null until setOnItemClickListener is called, and clicks do nothing until then.
     */
    private var onItemClick: ((Int, List<Template>) -> Unit)? = null

    class ViewHolder(val binding: ItemAiTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewHolder(binding)
        // Applies the configured aspect ratio to the cover image
        val layoutParams = holder.binding.cover.layoutParams as ConstraintLayout.LayoutParams
        /**
         * The "w," prefix makes ConstraintLayout derive the width from the height. With "16:20", a
         * cover 200px tall becomes 160px wide. This is set here, once per holder, rather than on
         * every bind.
         */
        layoutParams.dimensionRatio = "w,$ratio"
        holder.binding.cover.layoutParams = layoutParams
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        GlideApp.with(holder.binding.cover).load(item.convertImage)
            .into(holder.binding.cover)
        run {
            val isPro: Boolean = item.isVipTpl == 1
            holder.binding.proIcon.visibility = if (isPro) View.VISIBLE else View.GONE
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time, because the row may have moved since it was
            // bound. It is NO_POSITION while the row is being removed or is waiting for layout.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                // currentList is the list last submitted, so the index current refers to an entry
                // in it.
                onItemClick?.invoke(current, currentList)
            }
        }
    }

    fun setOnItemClickListener(listener: (Int, List<Template>) -> Unit) {
        onItemClick = listener
    }


    /**
     * Rows match when styleId is equal. Their contents are compared with full equality.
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
