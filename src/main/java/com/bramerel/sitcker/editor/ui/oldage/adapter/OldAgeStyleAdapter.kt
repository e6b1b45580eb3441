/*
 * Shows old-age style templates in a RecyclerView list with one style marked as selected. The
 * style ID identifies a row both for diffing and for selection. selectStyle stores the new ID and
 * asks for a redraw of only the rows whose style matches the old or new ID. onBindViewHolder then
 * compares each row's style with the stored one to set the highlight, the text colour and the
 * focus. Clicks go to the listener set through setOnItemClickListener.
 */
package com.bramerel.sitcker.editor.ui.oldage.adapter

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.ItemOldAgeStyleBinding

// The adapter's names for the template's fields.
private val Template.previewUrl get() = convertImage
private val Template.style get() = styleId
private val Template.proFlag get() = isVipTpl

class OldAgeStyleAdapter :
    ListAdapter<Template, OldAgeStyleAdapter.TemplateViewHolder>(TemplateDiffCallback()) {

    /**
     * Optional; while it is unset, item clicks do nothing.
     */
    private var itemClickListener: ((Template, Int) -> Unit)? = null
    private var selectedStyle: String = ""

    fun setOnItemClickListener(listener: (Template, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = ItemOldAgeStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context

        ImageLoader.with(holder.itemView)
            .load(template.previewUrl)
            .into(binding.cover)

        binding.name.apply {
            text = template.name
            movementMethod = ScrollingMovementMethod()
            setHorizontallyScrolling(true)
        }

        val isSelected = template.style == selectedStyle
        // INVISIBLE rather than GONE keeps the row the same size whether or not it is selected.
        binding.background.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        // Only a flag value of exactly 1 shows the pro icon; any other value hides it and frees
        // its space.
        binding.proIcon.visibility = if (template.proFlag == 1) View.VISIBLE else View.GONE

        if (isSelected) {
            binding.name.requestFocus()
            binding.name.setTextColor(context.getColor(R.color.color_FF10B520))
        } else {
            binding.name.setTextColor(context.getColor(R.color.color_FF63697D))
        }

        holder.itemView.setOnClickListener {
            // Passes the adapter position this row had when it was bound.
            itemClickListener?.invoke(template, position)
        }
    }

    fun selectStyle(style: String) {
        val previousStyle = selectedStyle
        selectedStyle = style
        // Redraw only the previously selected and the newly selected items
        for (i in currentList.indices) {
            // For example, moving from style a to b in the list [a, b, c] notifies rows 0 and 1
            // only; selecting the current style again touches only the rows with that style.
            if (currentList[i].style == previousStyle || currentList[i].style == style) {
                // onBindViewHolder does not read the payload, so these rows are fully rebound.
                notifyItemChanged(i, -1)
            }
        }
    }


    class TemplateViewHolder(val binding: ItemOldAgeStyleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TemplateDiffCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Rows with the same style ID count as the same item, so DiffUtil can move or update
            // them instead of recreating them.
            return oldItem.style == newItem.style
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Relies on Template's own equals to decide whether a row must be redrawn.
            return oldItem == newItem
        }
    }
}
