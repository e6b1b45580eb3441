/*
 * Shows templates as cover-image cells in a RecyclerView and keeps track of one selected template.
 * Each click goes through a VIP check: a locked template goes to the locked-click callback, and
 * any other goes to the item-click callback. The highlight follows selected, which select sets and
 * which onBindViewHolder compares against each item; select rebinds only the old and new rows.
 */
package com.bramerel.sitcker.editor.ui.ai_baby.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template

import databinding.ItemBabyStyleBinding

/**
 * Items count as the same when styleId matches, the same key selectById looks up. The
 * contents count as unchanged only when the whole item is equal.
 */
class TemplateAdapter(
    private val selectable: Boolean = false
) : ListAdapter<Template, TemplateAdapter.ViewHolder>(TemplateDiffCallback()) {

    private class TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem.styleId == newItem.styleId
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }
    }

    private var onItemClick: ((Template) -> Unit)? = null
    private var onLockedClick: ((Template) -> Unit)? = null
    /**
     * Null until the first select. It is compared with == against each bound item, so every item
     * equal to it shows the indicator.
     */
    private var selected: Template? = null

    fun isSelectable(): Boolean {
        return selectable
    }

    fun select(style: Template) {
        if (style == selected) return
        // indexOf gives -1 for a null selection or for an item no longer in the list, and that row
        // is skipped. Example: with row 1 selected, selecting row 3's item rebinds rows 1 and 3
        // only. A style not in currentList is still stored, but no row rebinds.
        val oldIndex = currentList.indexOf(selected)
        selected = style
        val newIndex = currentList.indexOf(selected)
        if (oldIndex != -1) {
            // The payload variant of onBindViewHolder is not overridden, so each notified row runs
            // the full bind below.
            notifyItemChanged(oldIndex, -1)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, -1)
        }
    }

    fun selectById(styleId: String) {
        // An unknown id leaves the selection unchanged.
        val style = currentList.find { it.styleId == styleId } ?: return
        select(style)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemBabyStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val isSelected = item == selected
        holder.binding.selectorIndicator.isVisible = isSelected

        holder.binding.vipIcon.isVisible = item.isVipTpl == 1

        GlideApp.with(holder.itemView).load(item.convertImage).into(holder.binding.cover)
        holder.binding.root.setOnClickListener {
            // VIP-only templates are locked while the user has no VIP access
            val isLocked = item.isVipTpl == 1 && !VipInfoManager.isVip()
            if (isLocked) {
                onLockedClick?.invoke(item)
            } else {
                // When selectable is false, a click moves the highlight itself. When it is true,
                // only select or selectById move the highlight, and the click is just reported.
                if (!selectable) {
                    select(item)
                }
                onItemClick?.invoke(item)
            }
        }
    }

    class ViewHolder(
        val binding: ItemBabyStyleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(block: (Template) -> Unit) {
        this.onItemClick = block
    }

    fun setOnLockedClickListener(block: (Template) -> Unit) {
        this.onLockedClick = block
    }
}
