/*
 * Shows a vertical list of template categories, each row holding the category name and a
 * horizontal inner list of its templates. Rows are diffed by tagId, so a category whose tagId
 * stays the same is updated in place. Two callbacks leave the adapter: a template tap reports the
 * inner adapter's position together with the whole category, and a tap on the category header
 * reports the row's adapter position. Each row's scroll detector adds newly visible inner
 * positions to one list shared by every row.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.utils.VisibleItemWatcher as ItemShowDetector
import databinding.ItemAiPhotoCategoryBinding as AiPhotoCategoryBinding
import decoration.SpacingItemDecoration

class AiPhotoAdapter : ListAdapter<AiTemplateResponse, RecyclerView.ViewHolder>(DiffCallback()) {
    private var onTemplateClickListener: ((Int, AiTemplateResponse) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Shared by all rows, so it holds inner positions without recording which row they came from;
     * the contains check keeps each position once.
     */
    private val shownPositions = mutableListOf<Int>()

    // 设置点击事件监听器
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiPhotoCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AiPhotoCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)

        if (holder is AiPhotoCategoryHolder) {
            holder.binding.name.text = category.tagName
            // The inner adapter belongs to the holder and is reused across rebinds, so this call
            // replaces the previous category's templates with the new ones.
            holder.itemAdapter.submitItems(category.templates)

            // Set again on every bind so the closure captures this row's current category; a
            // recycled holder would otherwise report the category it was first bound to.
            holder.itemAdapter.setOnItemClickListener { pos, _ ->
                onTemplateClickListener?.invoke(pos, category)
            }

            holder.binding.category.setOnClickListener {
                // Reports the row's current adapter position at click time.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(current)
                }
            }
        }
    }

    // 第一层适配器：类别
    inner class AiPhotoCategoryHolder(val binding: AiPhotoCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and attached to the inner list in init, so it outlives rebinds
         * to different categories.
         */
        val itemAdapter = SelectableTemplateAdapter()

        // Records which template positions have become visible in this row
        private val tempItemShowDetector: ItemShowDetector by lazy {
            val rv = binding.recyclerView
            // First read in init, where it is built on the inflated inner list and registered as
            // that list's scroll listener.
            ItemShowDetector(rv) { position ->
                kotlin.runCatching {
                    if (!shownPositions.contains(position)) {
                        shownPositions.add(position)
                    }

                }
            }.apply {
                visibilityThreshold = 50
            }
        }

        init {
            binding.recyclerView.setRecycledViewPool(SelectableTemplateAdapter.sharedPool())
            // The spacing is 5 dp converted to pixels and rounded. For example, at density 3.0
            // this gives 5 * 3.0 + 0.5 = 15.5, which truncates to 15.
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    RecyclerView.HORIZONTAL
                )
            )
            binding.recyclerView.adapter = itemAdapter
            binding.recyclerView.addOnScrollListener(tempItemShowDetector)

        }

    }


    // 设置模板点击事件监听器
    fun setOnTemplateClickListener(listener: (Int, AiTemplateResponse) -> Unit) {
        onTemplateClickListener = listener
    }

    class DiffCallback : DiffUtil.ItemCallback<AiTemplateResponse>() {
        override fun areItemsTheSame(oldItem: AiTemplateResponse, newItem: AiTemplateResponse): Boolean {
            // Matching by tagId keeps a row and its holder when only its templates change.
            // areContentsTheSame then uses equals on the whole response to decide whether the row
            // is rebound.
            return oldItem.tagId == newItem.tagId
        }

        override fun areContentsTheSame(oldItem: AiTemplateResponse, newItem: AiTemplateResponse): Boolean {
            return oldItem == newItem
        }
    }
}
