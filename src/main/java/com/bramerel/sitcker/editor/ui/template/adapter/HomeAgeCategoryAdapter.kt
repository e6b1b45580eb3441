/*
 * Supplies a titled home-list section that shows one row while the held AiTemplateResponse has
 * templates and none otherwise. updateData swaps in the new response and sends the matching
 * insert, change or remove notice. Binding then pushes the templates into one lazily created
 * TemplateAdapter that every holder shares. Template taps go to the callback from
 * setOnTemplateClickListener and title taps go to the one from setOnMoreClickListener, and both
 * callbacks are read at tap time.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import databinding.ItemHomeCategoryBinding as ItemHomeAgeCategoryBinding
import com.bramerel.sitcker.editor.ui.template.adapter.TemplateAdapter as HomeAgeChildAdapter

class HomeAgeCategoryAdapter(val title: String) :
    RecyclerView.Adapter<HomeAgeCategoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeAgeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    private val childAdapter by lazy {
        HomeAgeChildAdapter()
    }
    private var onTemplateClickListener: ((template: Template) -> Unit)? = null
    /**
     * Starts as an empty response, so the section has zero rows until updateData supplies
     * templates.
     */
    private var response: AiTemplateResponse = AiTemplateResponse()
    private var onMoreClickListener: (() -> Unit)? = null

    private fun hasItems() = response.templates.isNotEmpty()

    override fun getItemCount(): Int {
        return if (hasItems()) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHomeAgeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        // The child adapter is attached once, when the holder is created, rather than on each
        // bind. Its contents are refreshed in onBindViewHolder.
        holder.binding.itemRecyclerView.adapter = childAdapter
        holder.binding.itemRecyclerView.setItemSpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = title
        // Each bind replaces the child list with the current templates. This is how a change
        // notice from updateData reaches the nested list.
        childAdapter.setItems(response.templates)
        childAdapter.setOnItemClickListener {
            onTemplateClickListener?.invoke(it)
        }
        holder.binding.title.setOnClickListener {
            onMoreClickListener?.invoke()
        }
    }

    fun setOnTemplateClickListener(function: (template: Template) -> Unit) {
        onTemplateClickListener = function
    }

    fun setOnMoreClickListener(function: () -> Unit) {
        onMoreClickListener = function
    }

    // The section is a single row: refresh, insert or remove it depending on whether data existed before and after
    fun updateData(newData: AiTemplateResponse) {
        // The old count is read before the response is replaced, because the choice of notice
        // depends on both counts. For example, 0 then 5 templates inserts row 0, 5 then 0 removes
        // it, and 5 then 8 changes it with payload -1. Going from 0 to 0 sends nothing, which
        // matches getItemCount staying 0. Only the two-argument onBindViewHolder is overridden, so
        // a change still leads to a full rebind.
        val oldTemplates = response.templates
        val oldCount = oldTemplates.size
        val newCount = newData.templates.size
        response = newData
        if (oldCount > 0 && newCount > 0) {
            notifyItemChanged(0, -1)
        } else if (oldCount == 0 && newCount > 0) {
            notifyItemInserted(0)
        } else if (oldCount > 0 && newCount == 0) {
            notifyItemRemoved(0)
        }
    }
}
