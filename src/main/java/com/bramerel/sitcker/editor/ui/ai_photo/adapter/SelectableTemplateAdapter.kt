/*
 * Holds templates in its own list and draws each one with a cover and a pro badge. When
 * selectable, it also shows an indicator on the one selected template. submitItems replaces
 * everything and, if selectable, preselects the first item. select and selectItem move the
 * selection and refresh only the old and new rows. The companion pool is a single RecycledViewPool
 * that every instance hands out.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemAiPhotoInnerBinding

/**
 * Adapter showing a list of templates that can be selected
 */
class SelectableTemplateAdapter(
    private val selectable: Boolean = false
) : RecyclerView.Adapter<SelectableTemplateAdapter.ViewHolder>() {

    private val items = mutableListOf<Template>()
    private var onItemClick: ((Int, Template) -> Unit)? = null

    /**
     * Selection is found by equality through == and indexOf, so an equal Template counts as
     * selected even if it is a different instance.
     */
    private var selected: Template? = null

    fun getItem(position: Int): Template = items[position]

    fun selectItem(item: Template) {
        // If the item is not in the list, indexOf gives -1, and select treats that as clearing the
        // selection.
        select(items.indexOf(item))
    }

    fun select(position: Int) {
        // This is read before selected changes so the previous row can still be refreshed. With
        // nothing selected, it is -1.
        val oldPosition = items.indexOf(selected)

        if (position in items.indices) {
            // The rebind happens at the next layout pass, so notifying before selected is assigned
            // still draws the new state. A non-empty payload lets the item animator reuse the
            // holder. With no payload-aware override, the row is still bound in full.
            notifyItemChanged(position, -1)
            selected = items[position]

            // Selecting the row that is already selected notifies that same row twice. For
            // example, calling select(2) while row 2 is selected does this.
            if (oldPosition != -1) notifyItemChanged(oldPosition, -1)
        } else {
            selected = null
            if (oldPosition != -1) notifyItemChanged(oldPosition, -1)
        }
    }

    fun submitItems(data: List<Template>) {
        items.clear()
        items.addAll(data)
        // For example, submitting [A, B] to a selectable adapter selects A. Submitting an empty
        // list, or submitting to a non-selectable adapter, leaves nothing selected.
        selected = if (selectable && data.isNotEmpty()) data.first() else null
        notifyDataSetChanged()
    }

    fun snapshotItems() = items.toList()

    fun setOnItemClickListener(listener: (Int, Template) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiPhotoInnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val isSelected = selected == item
        if (selectable) {
            // When not selectable, the indicator keeps the visibility it was inflated with.
            holder.binding.selectorIndicator.isVisible = isSelected
        }
        holder.binding.proIcon.isVisible = item.isVipTpl == 1

        // Any exception thrown while starting the Glide request is swallowed here, so the bind
        // carries on.
        runCatching {
            GlideApp.with(holder.binding.cover).load(item.convertImage)
                .into(holder.binding.cover)
        }

        holder.binding.root.setOnClickListener {
            // position and item are fixed at bind time and stay so until the row is bound again.
            onItemClick?.invoke(position, item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemAiPhotoInnerBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            if (selectable) {
                val layoutParams = binding.proIcon.layoutParams as ConstraintLayout.LayoutParams
                // This turns 22dp into pixels with rounding, using the system display density. At
                // density 2.75, 22 × 2.75 + 0.5 = 61, so the width is 61px.
                layoutParams.width = (22 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                binding.proIcon.layoutParams = layoutParams
            }
        }
    }

    companion object {
        // Static shared pool
        private val pool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

        /**
         * Passing this same pool to several RecyclerViews lets them reuse each other's
         * ViewHolders.
         */
        fun sharedPool(): RecyclerView.RecycledViewPool {
            return pool
        }
    }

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
