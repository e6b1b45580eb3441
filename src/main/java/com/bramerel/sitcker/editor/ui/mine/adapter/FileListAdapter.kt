/*
 * Shows image files as a list of covers. Each bind loads the File into the cover with Glide, reads
 * the image's width and height through ImageSizeUtil to set the cover's aspect ratio, and sends
 * row clicks to the listener given to setOnFileClickListener. ListAdapter diffs submitted lists by
 * file name first, then by File equality.
 */
package com.bramerel.sitcker.editor.ui.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageSizeUtil

import java.io.File

import databinding.ItemMyworkBinding

class FileListAdapter : ListAdapter<File,
        FileListAdapter.FileViewHolder>(FileDiffCallback()) {

        /**
         * Stays null until setOnFileClickListener is called, and clicks that happen before then do
         * nothing.
         */
        private var onFileClickListener: ((File) -> Unit)? = null

        class FileViewHolder(val binding: ItemMyworkBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val binding = ItemMyworkBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FileViewHolder(binding)
        }

        fun setOnFileClickListener(listener: (File) -> Unit) {
            onFileClickListener = listener
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            val item = getItem(position)
            with(holder.binding) {
                GlideApp.with(cover)
                    .load(item)
                    .into(cover)
                // The size is read from the file at its absolute path, so the cover's ratio
                // follows the stored image rather than the bitmap Glide ends up loading.
                val size = ImageSizeUtil.getImageSize(item.absolutePath)
                // Match the cover's aspect ratio to the image
                cover.layoutParams = (cover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The leading w lets ConstraintLayout work out the width from the height. For
                    // example, a 300x400 image gives "w,300:400", so a 400px tall cover becomes
                    // 300px wide.
                    dimensionRatio = "w,${size.width}:${size.height}"
                }
                // The listener is looked up only when the row is tapped, so a listener set after
                // binding still receives this row's file.
                holder.binding.root.setOnClickListener {
                    onFileClickListener?.invoke(item)
                }
            }
        }

        class FileDiffCallback : DiffUtil.ItemCallback<File>() {
            override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
                // Files are matched by name only, so two files with the same name in different
                // folders count as the same item.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
                // File equality compares paths, so a file whose contents change on disk but keeps
                // its path is not rebound.
                return oldItem == newItem
            }
        }
}
