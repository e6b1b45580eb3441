/*
 * Shows a vertical list of template categories, each row holding a horizontal list of picture
 * templates served by its own nested adapter. Category rows are diffed by id, a tap on any
 * template goes to the single listener set on this adapter, and a tap on a row's category view
 * opens that category's full list. Each row reports a template position the first time its inner
 * list shows it, in a map shared by all rows and keyed by category id, so rebinding a recycled row
 * does not report those positions again.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.report.TemplateReporter
import com.bramerel.sitcker.editor.ui.template.TemplateListActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategoryVO
import com.bramerel.sitcker.editor.utils.VisibleItemWatcher
import telmelia.SpaceItemDecoration
import databinding.ItemTemplateCategoryBinding

class TemplateCategoryAdapter : ListAdapter<TemplateCategoryVO, TemplateCategoryAdapter.CategoryHolder>(TemplateCategoryDiff()) {

    private var listener: ((PictureTemplate)->Unit)? = null
    // Reported template positions, kept apart for each category id.
    private val shownByCategory = HashMap<Any?, ArrayList<Int>>()

    fun setOnTemplateListener(listener: ((PictureTemplate)->Unit)) {
        this.listener = listener
    }

    /**
     * Same as setOnTemplateListener; either call replaces the earlier listener.
     */
    fun setOnItemClick(listener: (PictureTemplate) -> Unit) = setOnTemplateListener(listener)

    /**
     * ListAdapter diffs the new list against the current one with TemplateCategoryDiff before
     * updating rows.
     */
    fun setList(list: List<TemplateCategoryVO>) = submitList(list)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        holder.binding.name.text = item.name
        // The detector keys reported positions by this id, so a recycled holder reports under
        // whichever category it is bound to now.
        holder.categoryId = item.id
        holder.adapter.setTemplates(item.list)
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.adapter.setOnTemplateClickListener { listener?.invoke(it) }
        // The lambda captures this bind's item, so a recycled row opens its current category.
        holder.binding.category.setOnClickListener { openCategory(item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(ItemTemplateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CategoryHolder(val binding: ItemTemplateCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        val adapter = PictureTemplateAdapter()
        var categoryId: Any? = null

        // Reports each template position once, the first time it is shown.
        private val detector by lazy {
            val scrollDetector = VisibleItemWatcher(binding.recyclerView) { position ->
                try {
                    // A null id is a valid HashMap key, so rows without an id share one list.
                    val shown = shownByCategory.getOrPut(categoryId) { ArrayList() }
                    if (!shown.contains(position)) {
                        shown.add(position)
                        // Any exception from this lookup or cast is caught below and ignored.
                        val item = adapter.templates()[position] as PictureTemplate
                        TemplateReporter.showPicture(item, false, TemplateReporter.preCategory)
                    }
                } catch (e: Throwable) {}
            }
            scrollDetector.visibilityThreshold = 50
            scrollDetector.updateOnScroll = true
            scrollDetector.trackDetach = true
            scrollDetector
        }

        init {
            binding.recyclerView.setRecycledViewPool(PictureTemplateAdapter.pool)
            // Converts 10 dp to pixels and rounds; for example, a density of 2.75 gives 28 px.
            val px = (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(px, 0))
            binding.recyclerView.adapter = adapter
            // Reading detector here creates the lazy watcher, after the adapter has been attached.
            binding.recyclerView.addOnScrollListener(detector)
        }

    }

    private companion object {
        fun openCategory(vo: TemplateCategoryVO, view: View) {
            val category = TemplateCategory(vo.id, vo.name, "")
            TemplateListActivity.start(view.context, category)
        }
    }

    private class TemplateCategoryDiff : DiffUtil.ItemCallback<TemplateCategoryVO>() {
        override fun areItemsTheSame(
            old: TemplateCategoryVO,
            new: TemplateCategoryVO
        ): Boolean {
            // Rows with equal id count as one item, so changes are rebound in place.
            return old.id == new.id
        }

        override fun areContentsTheSame(
            old: TemplateCategoryVO,
            new: TemplateCategoryVO
        ): Boolean {
            // Falls back to TemplateCategoryVO's equals; when it returns false for a row with the
            // same id, that row is rebound through onBindViewHolder.
            return old == new
        }
    }
}
