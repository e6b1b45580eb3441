/*
 * Shows picture templates in a RecyclerView, each row loading its cover image through Glide and
 * showing a badge when the template's vipType is 1. The adapter keeps its own list: setTemplates
 * or setData replace its contents and redraw every row, while templates() hands out a snapshot. A
 * tap is passed to up to two optional callbacks, each set on its own. A shared view pool and a
 * DiffUtil item callback keyed on id sit alongside the adapter.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import databinding.ItemHomeTemplateBinding as PictureItemBinding

class PictureTemplateAdapter : RecyclerView.Adapter<PictureTemplateAdapter.PictureViewHolder>() {

    private val items = mutableListOf<PictureTemplate>()

    private var listener: ((PictureTemplate) -> Unit)? = null
    private var onItemClick: ((Int, PictureTemplate) -> Unit)? = null

    fun setOnTemplateClickListener(listener: (PictureTemplate) -> Unit) {
        this.listener = listener
    }

    /**
     * toList builds a new list, so later setTemplates calls do not change what the caller already
     * holds.
     */
    fun templates(): List<PictureTemplate> = items.toList()

    fun setTemplates(data: List<PictureTemplate>) {
        items.clear()
        items.addAll(data)
        // Rebinds every visible row with no per-item animations, because no finer change is
        // reported.
        notifyDataSetChanged()
    }

    /** Same as [setTemplates]. */
    fun setData(data: List<PictureTemplate>) = setTemplates(data)

    /** Hears the position and the template as they were when the row was last bound. */
    fun setOnItemClickListener(listener: (Int, PictureTemplate) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = PictureItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PictureViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun itemAt(position: Int): PictureTemplate = items[position]

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val template = itemAt(position)
        // Set both ways on every bind, because recycled holders keep the badge state of the
        // template they showed before.
        holder.binding.proIcon.isVisible = (template.vipType == 1)

        // Image load failures are ignored.
        runCatching {
            GlideApp.with(holder.binding.cover)
                .load(template.preview)
                .into(holder.binding.cover)
        }

      // The click handler is replaced on each bind, so a recycled row never fires for its old
      // template. The single-argument listener runs before the position callback, and either may
      // be unset.
      holder.binding.root.setOnClickListener {
            listener?.invoke(template)
            onItemClick?.invoke(position, template)
        }
    }

    class PictureViewHolder(val binding: PictureItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shared pool for [PictureViewHolder]s.
     */
    companion object {
        /**
         * One instance for the whole process, so any RecyclerViews given it can reuse each other's
         * row holders.
         */
        val pool = RecyclerView.RecycledViewPool()
    }

    class PictureDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<PictureTemplate>() {
        override fun areItemsTheSame(oldItem: PictureTemplate, newItem: PictureTemplate): Boolean {
            // Rows count as the same item when their ids match, even if other fields differ.
            // areContentsTheSame then decides, by equals, whether a redraw is needed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PictureTemplate, newItem: PictureTemplate
        ): Boolean {
            return oldItem == newItem
        }
    }
}
