/*
 * Renders one picture-template category as a one-row section with its name as the header and its
 * templates in a nested list. The row appears only while the category list is non-empty.
 * updateData replaces the category and issues an insert, change or remove for row 0 based on the
 * old and new list sizes. Clicking the header reports the current category, and clicking a child
 * item reports the child position along with the full list.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategoryVO
import com.bramerel.sitcker.editor.utils.applySpacing
import databinding.ItemHomeCategoryBinding
import com.bramerel.sitcker.editor.ui.template.adapter.PictureTemplateAdapter as PictureChildAdapter

class HomePictureCategoryAdapter: RecyclerView.Adapter<HomePictureCategoryAdapter.ItemViewHolder>() {

    private var onCategoryClick: ((TemplateCategoryVO) -> Unit)? = null
    private var onItemClick: ((Int, List<PictureTemplate>) -> Unit)? = null
    /**
     * Built once on first access and set as the adapter of each holder created, so holders share
     * its data.
     */
    private val childAdapter by lazy {
        PictureChildAdapter()
    }
    private var category: TemplateCategoryVO = TemplateCategoryVO()

    class ItemViewHolder(val binding: ItemHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    private fun hasData(): Boolean {
        return category.list.isNotEmpty()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.title.text = category.name
        // Each bind reloads the child with the category's full list and re-registers the click
        // forwarding.
        childAdapter.setData(category.list)
        childAdapter.setOnItemClickListener { pos, it ->
            onItemClick?.invoke(pos, category.list)
        }
        holder.binding.title.setOnClickListener(::handleCategoryClick)

    }

    private fun handleCategoryClick(view: View) {
        // Reads the category field at click time, so the header reports whatever updateData set
        // last.
        onCategoryClick?.invoke(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {val binding =
            ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding).apply {
            binding.itemRecyclerView.adapter = childAdapter
            // Spacing is 10 dp in system pixels, rounded: at density 1.5, 15 + 0.5 truncates to
            // 15.
            binding.itemRecyclerView.applySpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        }
    }

    override fun getItemCount() = if (hasData()) 1 else 0

    fun setOnCategoryClickListener(listener: (TemplateCategoryVO) -> Unit) {
        this.onCategoryClick = listener
    }

    fun setOnItemClickListener(listener: (Int, List<PictureTemplate>) -> Unit) {
        this.onItemClick = listener
    }

    /**
     * The category is swapped before notifying so getItemCount matches; 2 items then 5 gives a
     * change with payload, 5 then 0 removes row 0, and 0 then 0 sends nothing.
     */
    fun updateData(newData: TemplateCategoryVO) {
        val oldCount = category.list.size
        val newCount = newData.list.size
        category = newData
        if (oldCount > 0 && newCount > 0) {
            notifyItemChanged(0, -1)
        } else if (oldCount == 0 && newCount > 0) {
            notifyItemInserted(0)
        } else if (oldCount > 0 && newCount == 0) {
            notifyItemRemoved(0)
        }
    }

}
