/*
 * Shows the chosen photos as thumbnails, each with a delete button, and reports taps through a
 * PhotoActionListener. Tapping a cover passes its uri, and tapping delete passes the row's current
 * position. setListener may be called at any time, because the listener is read on each click.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as PhotoItem
import databinding.ItemGalleryMultSelectedBinding as ItemPhotoBinding

class PhotoAdapter : ListAdapter<PhotoItem, PhotoAdapter.ViewHolder>(PhotoDiffCallback()) {

    private var listener: PhotoActionListener? = null

    fun setListener(listener: PhotoActionListener?) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        ImageLoader.with(holder.binding.cover).load(item.uri).into(holder.binding.cover)

        holder.binding.cover.setOnClickListener {
            listener?.onItemClick(item.uri)
        }
        holder.binding.btnDelete.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after items above it are removed without a rebind.
            listener?.onRemove(holder.absoluteAdapterPosition)
        }
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<PhotoItem>() {
        override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem): Boolean {
            // Identity is the uri; areContentsTheSame then compares the whole result with equals.
            return oldItem.uri == newItem.uri
        }

        override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem): Boolean {
            return oldItem == newItem
        }
    }
}
