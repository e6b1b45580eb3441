/*
 * Lists an album's assets as a picture grid and forwards taps to a PictureSelectListener as the
 * asset's uri plus a flag: true for the delete icon, false for the picture. In multi-select mode
 * it numbers each picked asset by its place in the list given to setSelectedItems. It also stops
 * new picks once nine are held.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoader
import com.bramerel.sitcker.editor.ui.gallery.fragment.PictureSelectListener
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as PhotoItem
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetEntity
import databinding.ItemGalleryPictureBinding as ItemPictureBinding

class PhotoSelectAdapter(
    val multiSelect: Boolean,
) : BasePhotoAdapter<AssetEntity, PhotoSelectAdapter.ViewHolder>(AssetDiffCallback()) {

    private var selectListener: PictureSelectListener? = null
    /**
     * Kept in pick order. The order sets the badge numbers, and the size is checked against the
     * nine-item cap.
     */
    private var selectedItems: List<PhotoItem> = emptyList()

    override fun setSelectListener(listener: PictureSelectListener) {
        selectListener = listener
    }

    override fun setSelectedItems(list: List<PhotoItem>) {
        selectedItems = list
        // Every row is rebound, because any change can shift the numbers shown on other pictures.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemPictureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        ImageLoader.with(holder.binding.ivPicture).load(item.uri).into(holder.binding.ivPicture)

        if (multiSelect) {
            holder.binding.tvSelected.isVisible = multiSelect

            // Update UI based on selection
            val selectedUris = selectedItems.map { it.uri }
            // The badge is one-based. With selected uris [a, b, c], item b gets 1 + 1 = 2. An
            // unselected item gets 0 here, which the next check ignores.
            val selectedIndex = selectedUris.indexOf(item.uri) + 1
            if (item.uri in selectedUris) {
                holder.binding.tvSelected.text = selectedIndex.toString()
                holder.binding.itemSelected.isVisible = true
            } else {
                holder.binding.tvSelected.text = ""
                holder.binding.itemSelected.isVisible = false
            }

            // The delete icon always forwards, even at the cap, so a full selection can still
            // shrink.
            holder.binding.ivDelete.setOnClickListener {
                selectListener?.onPictureClick(item.uri, true)
            }
        }

        holder.binding.root.setOnClickListener {
            if (multiSelect) {
                // At nine selected, taps on the picture are dropped, including taps on one that is
                // already selected. The single-select branch has no limit.
                if (selectedItems.size < 9) {
                    selectListener?.onPictureClick(item.uri, false)
                }
            } else {
                selectListener?.onPictureClick(item.uri, false)
            }
        }
    }

    class AssetDiffCallback : DiffUtil.ItemCallback<AssetEntity>() {
        override fun areItemsTheSame(old: AssetEntity, new: AssetEntity): Boolean {
            return old.id == new.id
        }

        override fun areContentsTheSame(old: AssetEntity, new: AssetEntity): Boolean {
            return old == new
        }
    }
}
