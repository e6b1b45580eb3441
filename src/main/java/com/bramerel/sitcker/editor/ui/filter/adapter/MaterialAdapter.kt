/*
 * Lists filter materials in a RecyclerView with an extra "Original" entry at position 0, so
 * adapter position p shows currentList item p-1. A click on a cover calls the single listener with
 * the bean, or with null for Original. The adapter keeps the selected id and a list of beans being
 * downloaded; setSelectedBean, markDownloading and unmarkDownloading refresh only the rows they
 * affect. For a row that is not downloading, binding checks on a background executor whether Glide
 * can fetch the material file and shows a download icon if it cannot.
 */
package com.bramerel.sitcker.editor.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bramerel.sitcker.editor.common.ImageLoader
import com.bramerel.sitcker.editor.ui.template.model.MaterialBean
import com.bramerel.sticker.editor.base.utils.AppExecutors

import databinding.ItemFilterBinding as ItemMaterialBinding

class MaterialAdapter : ListAdapter<MaterialBean, MaterialAdapter.MaterialViewHolder>(
    MaterialDiffCallback()
) {
    /**
     * Searched with contains and remove, so a bean matches by its equals.
     */
    private val downloading = mutableListOf<MaterialBean>()
    /**
     * Null means the Original entry is selected.
     */
    private var selectedId: String? = null
    private var listener: ((MaterialBean?) -> Unit)? = null

    class MaterialViewHolder(
        val binding: ItemMaterialBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class MaterialDiffCallback : DiffUtil.ItemCallback<MaterialBean>() {
        override fun areItemsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean {
            // Same id means same row, so a changed bean is rebound in place instead of being
            // removed and added again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        return MaterialViewHolder(
            binding = ItemMaterialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setOnItemClickListener(listener: (MaterialBean?) -> Unit) {
        this.listener = listener
    }

    private fun onOriginalClick(view: View) {
        listener?.invoke(null)
    }

    private fun onMaterialClick(data: MaterialBean, view: View) {
        listener?.invoke(data)
    }


    // Position 0 is the "Original" entry, so materials are shifted by one.
    override fun getItemCount(): Int {
        // With no materials the count stays 0, so Original is hidden too; 5 materials give 6 rows.
        return super.getItemCount().let { if (it != 0) it + 1 else 0 }
    }

    fun markDownloading(bean: MaterialBean) {
        downloading.add(bean)
        currentList.indexOf(bean).takeIf { it != -1 }?.let {
            // The +1 skips the Original row; the -1 payload is ignored because onBindViewHolder is
            // not overridden for payloads, so the whole row is rebound.
            notifyItemChanged(it + 1, -1)
        }
    }

    fun unmarkDownloading(bean: MaterialBean) {
        downloading.remove(bean)
        currentList.indexOf(bean).takeIf { it != -1 }?.let {
            notifyItemChanged(it + 1, -1)
        }
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        if (position == 0) {
            // Cancels any Glide load a recycled material row left behind so it cannot later draw a
            // cover here.
            Glide.with(holder.binding.cover).clear(holder.binding.cover)
            holder.binding.cover.setImageDrawable(null)
            holder.binding.originalIcon.setVisibility(View.VISIBLE)
            holder.binding.name.setText("Original")
            holder.binding.cover.setOnClickListener(::onOriginalClick)
            holder.binding.selectedBackground.setVisibility(
                if (selectedId == null) View.VISIBLE else View.INVISIBLE
            )
            holder.binding.downloadIcon.setVisibility(View.GONE)
            holder.binding.loading.setVisibility(View.GONE)
        } else {
            val data = getItem(position - 1)
            // A null or blank coverUrl falls back to materialUrl, e.g. coverUrl "" shows the
            // material file as the cover.
            val url = data.coverUrl.orEmpty()
                .let { if (it.isBlank()) data.materialUrl else it }
            val material = data.materialUrl
            holder.binding.selectedBackground.setVisibility(
                if (selectedId == data.id) View.VISIBLE else View.INVISIBLE
            )
            holder.binding.name.setText(data.name)
            holder.binding.originalIcon.setVisibility(View.GONE)
            ImageLoader.with(holder.binding.root).load(url).into(holder.binding.cover)
            holder.binding.cover.setOnClickListener { onMaterialClick(data, it) }

            val isDownloading = downloading.contains(data)
            holder.binding.loading.setVisibility(if (isDownloading) View.VISIBLE else View.GONE)
            // Hidden at first; the background check below may show it later.
            holder.binding.downloadIcon.setVisibility(View.GONE)
            if (!isDownloading) {
                // Shows the download icon when the material file cannot be loaded.
                AppExecutors.executor().execute {
                    // Blocks this executor thread on submit().get(), and any exception from the
                    // load counts as an error; the memory cache is skipped for this request.
                    val isError = runCatching {
                        ImageLoader.with(holder.itemView).asFile()
                            .load(material)
                            .apply(
                                RequestOptions().skipMemoryCache(true)
                            ).submit().get()
                    }.isFailure
                    if (isError) {
                        val downloadErrRunnable = Runnable {
                            // By the time this runs the holder may be bound to another item, so
                            // the icon is shown only if the row still holds this bean's id.
                            val boundPosition = holder.adapterPosition
                            if (currentList.getOrNull(boundPosition - 1)?.id == data.id) {
                                holder.binding.downloadIcon.setVisibility(View.VISIBLE)
                            }
                        }
                        holder.binding.downloadIcon.setTag(downloadErrRunnable)
                        // Posting runs the runnable on the UI thread, because the view is touched
                        // from the executor's thread otherwise.
                        holder.binding.downloadIcon.post(downloadErrRunnable)
                    }
                }
            }
        }
    }



    fun setSelectedBean(bean: MaterialBean?) {
        // Refreshes the old and new rows, and refreshes row 0 whenever an id has no match,
        // including null for Original; switching from Original to the bean at index 2 refreshes
        // rows 0 and 3.
        val oldSelectedId = selectedId
        selectedId = bean?.id

        val oldPosition =
            currentList.indexOfFirst { it.id == oldSelectedId }
        val newPosition = currentList.indexOfFirst { it.id == selectedId }
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition + 1, -1)
        } else {
            notifyItemChanged(0, -1)
        }
        if (newPosition != -1) {
            notifyItemChanged(newPosition + 1, -1)
        } else {
            notifyItemChanged(0, -1)
        }
    }
}
