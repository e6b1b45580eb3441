/*
 * Shows paged AI art templates through a PagingDataAdapter. Each row gets its cover image from
 * Glide and a pro badge, and taps are reported with the item and its position to the single
 * listener set through setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.ai_art.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import databinding.ItemAiArtTemplateBinding

class AiArtTemplateAdapter() :
    PagingDataAdapter<AiArtTemplateResponse, AiArtTemplateAdapter.TemplateViewHolder>(
        TemplateDiffCallback()
    ) {

    // Called with the clicked template and its position
    private var onItemClickListener: ((AiArtTemplateResponse, Int) -> Unit)? = null


    fun setOnItemClickListener(listener: (AiArtTemplateResponse, Int) -> Unit) {
        onItemClickListener = listener
    }

    // Forwards a template click to the listener
    private fun dispatchItemClick(item: AiArtTemplateResponse, position: Int, view: View) {
        onItemClickListener?.invoke(item, position)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a slot whose page is not loaded yet. Such a row is left
        // untouched and keeps whatever the recycled holder last showed.
        item ?: return

        // Only isVipTpl equal to 1 counts as pro. Zero or any other value hides the badge.
        val isProTemplate = item.isVipTpl == 1
        holder.binding.proIcon.visibility = if (isProTemplate) View.VISIBLE else View.GONE

        ImageLoader
            .with(holder.itemView)
            .load(item.coverWebp)
            .into(holder.binding.cover)

        // The click listener captures item and position as they were at bind time, and a later
        // bind of this holder replaces it.
        holder.itemView.setOnClickListener { view -> dispatchItemClick(item, position, view) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolder {
        val binding = ItemAiArtTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateViewHolder(binding)
    }

    class TemplateViewHolder(val binding: ItemAiArtTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Ids decide whether two templates are the same entry. equals decides whether a matched entry
     * is rebound, which reloads its cover and resets its badge.
     */
    class TemplateDiffCallback: DiffUtil.ItemCallback<AiArtTemplateResponse>() {
        override fun areItemsTheSame(
            oldItem: AiArtTemplateResponse,
            newItem: AiArtTemplateResponse
        ): Boolean = oldItem.id == newItem.id // Check if items represent the same data


        override fun areContentsTheSame(
            oldItem: AiArtTemplateResponse,
            newItem: AiArtTemplateResponse): Boolean = oldItem  == newItem // Check if contents are the same

    }
}
