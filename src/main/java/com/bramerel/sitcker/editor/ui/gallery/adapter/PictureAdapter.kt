/*
 * Shows picture models in a RecyclerView, loads each cover with Glide and passes taps to a
 * PictureSelectListener. The rows come from the DiffUtil-backed base adapter through getItem. The
 * current selection is a separate list set by setSelectedItems, which rebinds every row. In
 * multi-select mode each row shows a numbered badge and a delete control, and row taps are ignored
 * once the selection holds nine or more items. Until setSelectListener is called, the listener is
 * null and taps reach no one.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.gallery.fragment.PictureSelectListener
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import databinding.ItemGalleryPictureBinding

class PictureAdapter(val multiSelect: Boolean) :
    BasePhotoAdapter<PictureModelsBean, PictureAdapter.ViewHolder>(PictureDiffCallback()) {
    private var listener: PictureSelectListener? = null
    /**
     * Current selection. Its order sets the badge numbers, and its size limits further taps in
     * multi-select mode.
     */
    private var items = listOf<com.bramerel.sitcker.editor.ui.gallery.model.PictureResult>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGalleryPictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun setSelectListener(listener: PictureSelectListener) {
        this.listener = listener
    }

    override fun setSelectedItems(list: List<com.bramerel.sitcker.editor.ui.gallery.model.PictureResult>) {
        items = list
        // Every row is rebound because adding or removing one selection can shift the badge
        // numbers of all later-selected rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        GlideApp.with(holder.binding.ivPicture)
            .load(item.cover)
            .into(holder.binding.ivPicture)
        if (multiSelect) {
            val binding = holder.binding
            binding.tvSelected.visibility = if (multiSelect) View.VISIBLE else View.GONE
            // An item is marked selected only if the bound item equals one of the selected items'
            // models.
            val selectedIds = items.map { it.model }
            if (selectedIds.contains(item)) {
                // The badge shows this item's position in items, counting from 1.
                val index = selectedIds.indexOf(item) + 1
                binding.tvSelected.text = "$index"
                binding.itemSelected.visibility = View.VISIBLE
            } else {
                binding.tvSelected.text = ""
                binding.itemSelected.visibility = View.GONE
            }
            // The delete control reports the same item with true, so the listener can tell it
            // apart from a plain row tap, which reports false.
            binding.ivDelete.setOnClickListener { listener?.onModelClick(item, true) }
        }
        holder.binding.root.setOnClickListener {
            if (multiSelect) {
                // Example: with nine results selected, items.size is 9, so the tap is dropped, but
                // the delete control still works.
                if (items.size < 9)
                    listener?.onModelClick(item, false)
            } else listener?.onModelClick(item, false)
        }
    }

    class PictureDiffCallback : DiffUtil.ItemCallback<PictureModelsBean>() {
        override fun areItemsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            // Identity comes from model, and content changes from equals().
            return oldItem.model == newItem.model
        }

        override fun areContentsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            return oldItem == newItem
        }
    }

    inner class  ViewHolder(val binding: ItemGalleryPictureBinding)                                                                                                                                          :
        RecyclerView.ViewHolder(binding.root)
}
