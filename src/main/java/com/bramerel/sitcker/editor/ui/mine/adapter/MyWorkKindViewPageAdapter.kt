/*
 * Shows one page per MyWorkTab, and each page holder owns a nested FileListAdapter. Every bind
 * passes the tab's files to that nested adapter and routes its file clicks to onItemClickListener.
 * A tab with no files shows the empty view, whose create button calls onEmptyClickListener. Pages
 * are diffed by tab name.
 */
package com.bramerel.sitcker.editor.ui.mine.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ixtenix.MyWorkTab

import java.io.File

import telmelia.SpaceItemDecoration

import databinding.FragmentMyworkKindBinding

/**
 * Each row shows one MyWorkTab, and its datas files are shown in a nested list inside the
 * row.
 */
class MyWorkKindViewPageAdapter : ListAdapter<MyWorkTab,
        MyWorkKindViewPageAdapter.MyWorkKindHolder>(ItemDiffCallback()) {

        /**
         * The nested adapter's click lambda reads this only when a file is tapped, so it can be
         * set before or after binding.
         */
        private var onItemClickListener: ((File) -> Unit)? = null

        private var onEmptyClickListener: (() -> Unit)? = null

        fun setOnItemClickListener(onItemClickListener: (File) -> Unit) {
            this.onItemClickListener = onItemClickListener
        }

        fun setOnEmptyClickListener(onEmptyClickListener: () -> Unit) {
            this.onEmptyClickListener = onEmptyClickListener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyWorkKindHolder {
            val binding = FragmentMyworkKindBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyWorkKindHolder(binding)
        }


        override fun onBindViewHolder(holder: MyWorkKindHolder, position: Int) {
            val item = getItem(position)
            // Show the file list when there are works, otherwise the empty view
            holder.binding.apply {
                recyclerView.isVisible = item.datas.isNotEmpty()
                emptyDev.isVisible = item.datas.isEmpty()
            }
            holder.binding.btnCreate.setOnClickListener {
                onEmptyClickListener?.invoke()
            }
            // This is set again on every bind because a recycled holder keeps its nested adapter
            // from whichever tab it showed before.
            holder.workAdapter.setOnFileClickListener {
                onItemClickListener?.invoke(it)
            }
            // In a reused holder, the new files are diffed by name against the previous tab's
            // files. ListAdapter ignores a resubmit of the same list instance, so edits made
            // inside an already submitted datas list do not show up here.
            holder.workAdapter.submitList(item.datas)
        }

        class MyWorkKindHolder(val binding: FragmentMyworkKindBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * init reads this right away, so the adapter is created while the holder is built, one
             * per page.
             */
            val workAdapter by lazy { FileListAdapter() }

            init {
                binding.recyclerView.adapter = workAdapter
                // This converts dp to px and rounds it. At density 2.0, 14dp gives 28.5, which
                // becomes 28, and 10dp gives 20. The decoration is added only in init, so repeated
                // binds do not stack spacing.
                binding.recyclerView.addItemDecoration(SpaceItemDecoration((14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            }
        }

        class ItemDiffCallback : DiffUtil.ItemCallback<MyWorkTab>() {
            override fun areItemsTheSame(oldItem: MyWorkTab, newItem: MyWorkTab): Boolean {
                // Tabs with the same name count as the same page.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: MyWorkTab, newItem: MyWorkTab): Boolean {
                // A change in the size of the datas list makes the row rebind even when the
                // items compare equal.
                return oldItem == newItem && oldItem.datas.size == newItem.datas.size
            }
        }
}
