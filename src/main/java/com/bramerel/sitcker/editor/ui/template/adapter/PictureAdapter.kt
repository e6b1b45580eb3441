/*
 * Shows pages of picture templates from the Paging library, one cover per row, with a pro badge
 * when vipType is 1. Rows are matched by id and redrawn when equals differs, and a cover tap hands
 * the bound template to whatever listener is set at that moment.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import databinding.ItemPictureTemplateBinding

class PictureAdapter : PagingDataAdapter<PictureTemplate, PictureAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<PictureTemplate>() {
        override fun areItemsTheSame(
            oldItem: PictureTemplate,
            newItem: PictureTemplate
        ): Boolean {
            // The same id means the same row, so a changed template updates its row in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PictureTemplate,
            newItem: PictureTemplate
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    class ViewHolder(
        val binding: ItemPictureTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.binding.proIcon.isVisible = item.vipType == 1
        // Width follows the picture's own aspect ratio
        holder.binding.background.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The w prefix makes the width the side computed from the height, so rows of one
            // height get widths that vary per picture.
            this.dimensionRatio = "w,${item.ratio}"
        }
        ImageLoader.with(holder.binding.cover).load(item.imageUrl).into(holder.binding.cover)
        /**
         * The listener is read at tap time, so one set after binding still gets taps; with none
         * set, taps do nothing.
         */
        holder.binding.cover.setOnClickListener {
            mListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPictureTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    private var mListener: ((PictureTemplate) -> Unit)? = null

    fun setOnItemClickListener(l: (PictureTemplate) -> Unit) {
        mListener = l
    }
}
