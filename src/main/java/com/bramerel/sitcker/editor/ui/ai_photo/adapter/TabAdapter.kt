/*
 * Renders a row of tabs and tracks one selected index. The selected tab is drawn with the primary
 * text color and a visible indicator, and the others are grey with the indicator hidden. Selection
 * moves either by a tap, which also reports the position to the click listener, or by
 * selectPosition, which does not. Both paths redraw only the old and new positions through
 * notifyItemChanged. Tabs are identified and compared by name alone.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_photo.model.AIPhotoTab as AiPhotoTab
import databinding.TabPhotoBinding as AiPhotoTabBinding

class TabAdapter :
    ListAdapter<AiPhotoTab, TabAdapter.TabViewHolder>(DiffCallback()) {
    /**
     * Starts at 0, so the first tab shows as selected before any tap; it is never checked against
     * the list size.
     */
    private var selectedPosition = 0
    private var onItemClickListener: ((Int) -> Unit)? = null

    // 设置点击事件监听器
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = AiPhotoTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.name.text = item.name

        // 设置选中状态
        if (position == selectedPosition) {
            holder.binding.name.setTextColor(ColorUtils.getColor(R.color.primary_text_color))
            holder.binding.indicator.visibility = View.VISIBLE
        } else {
            holder.binding.name.setTextColor(ColorUtils.getColor(R.color.txt_content_grey))
            holder.binding.indicator.visibility = View.INVISIBLE
        }

        // Captures the position at bind time; the listener is replaced on every bind, so it
        // reports whatever position the holder was last bound to.
        holder.binding.root.setOnClickListener {
            val oldPosition = selectedPosition
            selectedPosition = position
            // The -1 payload goes unused because only the two-argument onBindViewHolder is
            // overridden, so a full bind repaints color and indicator. For example, tapping tab 2
            // while tab 0 is selected rebinds tab 0 in grey and tab 2 in the primary color.
            notifyItemChanged(oldPosition, -1)
            notifyItemChanged(selectedPosition, -1)
            onItemClickListener?.invoke(position)
        }
    }

    /**
     * Moves the highlight without invoking onItemClickListener, so a caller can sync the tabs
     * without a click callback running again.
     */
    fun selectPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition, -1)
        notifyItemChanged(selectedPosition, -1)
    }

    class DiffCallback : DiffUtil.ItemCallback<AiPhotoTab>() {
        /**
         * areContentsTheSame repeats the name check, so a diff never rebinds a tab whose name is
         * unchanged. Highlight changes arrive only through notifyItemChanged.
         */
        override fun areItemsTheSame(
            oldItem: AiPhotoTab, newItem: AiPhotoTab
        ): Boolean = oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: AiPhotoTab, newItem: AiPhotoTab
        ): Boolean = oldItem.name == newItem.name
    }

    class TabViewHolder(val binding: AiPhotoTabBinding) :
        RecyclerView.ViewHolder(binding.root)
}
