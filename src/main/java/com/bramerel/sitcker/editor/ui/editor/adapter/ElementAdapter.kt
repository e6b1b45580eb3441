/*
 * Shows the editor's element list, binding each element's drawable, name, lock state and text
 * indicator, and reports row taps, lock toggles and delete taps through lambdas that the host
 * sets. Selection is a key matched against each element's id, and changing it through
 * setSelectedKey or a row tap rebinds every row so that backgrounds and icon tints follow.
 * moveItem handles drag reordering by submitting a reordered copy of the current list, which
 * ListAdapter diffs with DiffCallback.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.model.LayerItem as EditorElement
import databinding.ItemLayerBinding as ItemElementBinding

class ElementAdapter : ListAdapter<EditorElement, ElementAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Each listener stays null until it is set, and every call site uses a safe call, so an unset
     * listener is skipped.
     */
    private var itemClickListener: ((EditorElement) -> Unit)? = null
    private var editClickListener: ((EditorElement) -> Unit)? = null
    private var lockChangedListener: ((key: String, isLocked: Boolean) -> Unit)? = null

    /** 当前选中 sticker 的 key（用于选中背景与图标着色） */
    private var selectedKey: String? = null

    class ViewHolder(val binding: ItemElementBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (EditorElement) -> Unit) {
        itemClickListener = listener
    }

    fun setOnEditClickListener(listener: (EditorElement) -> Unit) {
        editClickListener = listener
    }

    fun setOnLockChangedListener(listener: (String, Boolean) -> Unit) {
        lockChangedListener = listener
    }

    /**
     * Rebinds all rows because the position of the previously selected row is not tracked.
     */
    fun setSelectedKey(key: String?) {
        selectedKey = key
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemElementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.cover.setImageDrawable(item.drawable)
        holder.binding.name.setText(item.name)

        // The delete view reports to the listener registered through setOnEditClickListener.
        holder.binding.delete.setOnClickListener {
            editClickListener?.invoke(item)
        }

        // The host is told the new lock state first, then the element's isLocked is flipped in
        // place so the rebind shows the matching icon.
        holder.binding.lock.setOnClickListener {
            lockChangedListener?.invoke(item.id, !item.isLocked)
            item.isLocked = !item.isLocked // 同步本地锁定状态
            // adapterPosition is read at click time because the bound position can be stale after
            // moves; NO_POSITION means the row is being removed, so no refresh is made.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition, -1) // 局部刷新 lock 图标
        }

        // 选中态背景
        val isSelected = selectedKey == item.id
        holder.binding.lock.setImageResource(
            if (item.isLocked) R.drawable.photoedit_icon_edit_lockin else R.drawable.photoedit_icon_edit_unlock
        )

        holder.binding.root.isSelected = isSelected

        val ctx = holder.itemView.context
        holder.binding.dragIcon
            .setColorFilter(if (isSelected) ctx.getColor(R.color.color_131030) else ctx.getColor(R.color.color_51566A))
        holder.binding.lock
            .setColorFilter(if (isSelected) ctx.getColor(R.color.color_131030) else ctx.getColor(R.color.color_51566A))
        holder.binding.delete
            .setColorFilter(if (isSelected) ctx.getColor(R.color.color_131030) else ctx.getColor(R.color.color_51566A))

        // The text indicator is hidden when the item's text is blank.
        holder.binding.text.visibility =
            if (item.text.isNotBlank()) View.VISIBLE else View.GONE
        // The selection is updated and all rows are rebound before the listener runs.
        holder.binding.root.setOnClickListener {
            selectedKey = item.id
            notifyDataSetChanged()   // 刷新整个 RecyclerView 背景/图标
            itemClickListener?.invoke(item)
        }

    }

    /**
     * Example: with [A, B, C], moving 0 to 2 removes A to leave [B, C], then inserts it at index 2
     * to give [B, C, A]. A fresh list is submitted so the diff can animate the move.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val items = currentList.toMutableList()
        items.add(toPosition, items.removeAt(fromPosition))
        submitList(items)
    }

    /**
     * Both checks compare whole elements for equality, so an element with any changed field counts
     * as a different item rather than a changed one.
     */
    class DiffCallback : DiffUtil.ItemCallback<EditorElement>() {
        override fun areItemsTheSame(oldItem: EditorElement, newItem: EditorElement): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EditorElement, newItem: EditorElement): Boolean {
            return oldItem == newItem
        }
    }
}
