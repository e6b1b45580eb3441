/*
 * Shows material thumbnails in a RecyclerView list and tracks which items are downloading, which
 * one is selected, and whether each material file is already in Glide's cache. addDownloading,
 * removeDownloading and selectMaterial each update adapter state, then rebind only the affected
 * rows. onBindViewHolder reads that state to toggle the loading, pro, selected and download-icon
 * views. It also starts a background cache lookup whose failure posts the download icon back to
 * the row.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.template.model.MaterialBean
import com.bramerel.sticker.editor.base.utils.AppExecutors
import databinding.ItemFilterBinding as ItemMaterialBinding

class MaterialAdapter : ListAdapter<MaterialBean, MaterialAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Beans are matched by equals, so contains, remove and indexOf depend on it; a bean added
     * twice needs two removals before its spinner hides.
     */
    private val downloading = mutableListOf<MaterialBean>()

    private var onMaterialClick: ((MaterialBean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun addDownloading(bean: MaterialBean) {
        downloading.add(bean)
        val index = currentList.indexOf(bean)
        if (index != -1) {
            // No bind override here reads the payload, so the row goes through the full
            // onBindViewHolder again.
            notifyItemChanged(index, -1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getItem(position)
        val runnable = holder.binding.downloadIcon.tag as? Runnable
        // A recycled holder may still have a visibility runnable pending from its previous item;
        // removing it stops that item's download icon from appearing on the new one.
        runnable?.run { holder.binding.downloadIcon.removeCallbacks(this) }
        // A null or blank cover URL falls back to the material file itself.
        val cover = (bean.coverUrl ?: "").ifBlank { bean.materialUrl }
        val path = bean.materialUrl
        // Thumbnails are loaded square at this fraction of the screen width, e.g. roughly 225 px
        // on a 1080 px wide screen, truncated by toInt.
        val width = ScreenUtils.getScreenWidth() * 0.20833333f
        GlideApp.with(holder.binding.root).load(cover)
            .override(width.toInt(), width.toInt())
            .into(holder.binding.cover)
        val isDownloading = downloading.contains(bean)
        holder.binding.loading.visibility =
            if (isDownloading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.binding.proIcon.visibility =
            if (bean.proType == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.binding.selectedBackground.visibility =
            if (bean.materialUrl == selectedId && !selectedId.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.binding.root.setOnClickListener {
            onMaterialClick?.invoke(bean)
        }
        holder.binding.downloadIcon.visibility = View.GONE
        val r = object : Runnable {
            override fun run() {
                // The identity check skips the change if the holder has since been rebound and
                // tagged with a newer runnable.
                if (holder.binding.downloadIcon.tag === this) {
                    holder.binding.downloadIcon.visibility = View.VISIBLE
                }
            }
        }
        holder.binding.downloadIcon.tag = r
        if (!isDownloading) {
            // Show the download icon when the material file can't be fetched with these options
            AppExecutors.executor().execute {
                runCatching {
                    GlideApp.with(holder.itemView).asFile().load(path).apply(
                        RequestOptions().onlyRetrieveFromCache(true)
                    ).submit().get()
                }.onFailure {
                    // Posting moves the visibility change from the executor thread back to the
                    // main thread.
                    holder.binding.downloadIcon.post(r)
                }
            }
        }
    }

    private var selectedId: String? = null

    /**
     * Selection is keyed by materialUrl, not id, and a null or blank id clears it; only the first
     * row matching the old URL and the first matching the new one are rebound.
     */
    fun selectMaterial(id: String?) {
        val old = selectedId
        selectedId = id
        var oldIndex = -1
        for ((index, item) in currentList.withIndex()) {
            if (item.materialUrl == old && !old.isNullOrBlank()) {
                oldIndex = index
                break
            }
        }
        var newIndex = -1
        for ((index, item) in currentList.withIndex()) {
            if (item.materialUrl == id && !id.isNullOrBlank()) {
                newIndex = index
                break
            }
        }
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex, -1)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, -1)
        }
    }

    fun setOnMaterialClickListener(listener: (MaterialBean) -> Unit) {
        onMaterialClick = listener
    }

    fun removeDownloading(bean: MaterialBean) {
        downloading.remove(bean)
        val index = currentList.indexOf(bean)
        if (index != -1) {
            notifyItemChanged(index, -1)
        }
    }

    class ViewHolder(val binding: ItemMaterialBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows count as the same item when their ids match, and as unchanged when the beans are equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<MaterialBean>() {
        override fun areItemsTheSame(
            oldItem: MaterialBean, newItem: MaterialBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MaterialBean, newItem: MaterialBean
        ): Boolean {
            return oldItem == newItem
        }
    }

}
