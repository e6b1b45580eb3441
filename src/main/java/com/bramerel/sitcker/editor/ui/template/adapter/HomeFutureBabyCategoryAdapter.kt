/*
 * Presents future-baby AI templates as one section row made of a header title and an embedded
 * template list, built with the "1:1" child adapter. The row count is 1 while the held response
 * has templates and 0 otherwise. updateData moves between those states with an insert, change or
 * remove on position 0. Title and item clicks reach listeners stored in nullable fields, which are
 * read only when a click happens.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.utils.applySpacing
import databinding.ItemHomeFutureBabyCategoryBinding as ItemFutureBabyCategoryBinding
import com.bramerel.sitcker.editor.ui.template.adapter.RatioTemplateAdapter as TemplateChildAdapter

class HomeFutureBabyCategoryAdapter(val title: String): RecyclerView.Adapter<HomeFutureBabyCategoryAdapter.ItemViewHolder>() {

    private var onHeaderClick: (() -> Unit)? = null
    private var onItemClick: ((Int, AiTemplateResponse) -> Unit)? = null
    /**
     * A single lazily built instance is reused as the adapter of every inflated holder's inner
     * list.
     */
    private val childAdapter by lazy { TemplateChildAdapter("1:1") }
    private var response: AiTemplateResponse = AiTemplateResponse()

    private fun hasData() = response.templates.isNotEmpty()

    /**
     * Assigning first and notifying second keeps getItemCount consistent with the event; for
     * example, going from 0 to 4 templates triggers notifyItemInserted(0).
     */
    fun updateData(newData: AiTemplateResponse) {
        val oldCount = response.templates.size
        val newCount = newData.templates.size
        response = newData
        if (oldCount > 0 && newCount > 0) {
            // Passing a payload lets RecyclerView's default animator update the current holder in
            // place.
            notifyItemChanged(0, -1)
        } else if (oldCount == 0 && newCount > 0) {
            notifyItemInserted(0)
        } else if (oldCount > 0 && newCount == 0) {
            notifyItemRemoved(0)
        }
    }

    class ItemViewHolder(val binding: ItemFutureBabyCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = if (hasData()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemFutureBabyCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding).apply {
            binding.itemRecyclerView.adapter = childAdapter
            // The 10 dp gap is computed from the system density and rounded; density 3 gives 30.5,
            // which becomes 30.
            binding.itemRecyclerView.applySpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        }
    }

    fun setOnHeaderClickListener(listener: () -> Unit) {
        this.onHeaderClick = listener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.title.text = title
        childAdapter.setItems(response.templates)
        // Listeners are reset on every bind; the caller receives the child position together with
        // the response current at the moment of the click.
        childAdapter.setOnItemClickListener { pos, template ->
            onItemClick?.invoke(pos, response)
        }
        holder.binding.title.setOnClickListener(::handleHeaderClick)
    }

    private fun handleHeaderClick(view: View) {
        onHeaderClick?.invoke()
    }

    fun setOnItemClickListener(listener: (Int, AiTemplateResponse) -> Unit) {
        this.onItemClick = listener
    }

}
