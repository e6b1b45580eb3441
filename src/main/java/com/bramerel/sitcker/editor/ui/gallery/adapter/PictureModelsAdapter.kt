/*
 * Shows PictureModelsBean entries as cover thumbnails in the same picture-item layout used for
 * album photos. It hands the tapped bean to the callback set with setOnItemClickListener. No
 * selection state is kept here, so each bind only loads the cover and sets the click handler.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import databinding.ItemGalleryPictureBinding as ItemPictureBinding

class PictureModelsAdapter :
    ListAdapter<PictureModelsBean, PictureModelsAdapter.ViewHolder>(PictureDiffCallback()) {

    inner class ViewHolder(val binding: ItemPictureBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Null until set, so taps before then do nothing.
     */
    private var onItemClick: ((PictureModelsBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (PictureModelsBean) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        ImageLoader.with(holder.binding.ivPicture).load(item.cover).into(holder.binding.ivPicture)

        holder.binding.root.setOnClickListener {
            // The bean captured at bind time is passed, so after submitList rebinds this row, a
            // tap delivers the new bean.
            onItemClick?.invoke(item)
        }
    }

    class PictureDiffCallback : DiffUtil.ItemCallback<PictureModelsBean>() {
        override fun areItemsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            // Rows are matched by their model field, so a changed cover with the same model counts
            // as an update to that row.
            return oldItem.model == newItem.model
        }

        override fun areContentsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            return oldItem == newItem
        }
    }
}
