/*
 * Shows a set of AI templates as a single-row section, with a title and a nested list, that exists
 * only while the set has templates. updateData swaps the held response and sends an insert, change
 * or remove for row 0. Binding pushes the templates into one shared child adapter and forwards
 * title and item clicks to listeners the caller registers.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.utils.applySpacing
import databinding.ItemHomeCategoryBinding
import com.bramerel.sitcker.editor.ui.template.adapter.RatioTemplateAdapter as TemplateChildAdapter

class HomeAiCategoryAdapter(val title: String): RecyclerView.Adapter<HomeAiCategoryAdapter.ItemViewHolder>() {

    private var onHeaderClick: (() -> Unit)? = null
    private var onItemClick: ((Int, AiTemplateResponse) -> Unit)? = null
    /**
     * Created on first use and attached to every holder this adapter inflates, so all holders
     * share one nested list state.
     */
    private val childAdapter by lazy { TemplateChildAdapter("110:140") }
    private var response: AiTemplateResponse = AiTemplateResponse()

    private fun hasData() = response.templates.isNotEmpty()

    /**
     * The response is replaced before any notification so that getItemCount already reports the
     * new count; for example, 3 templates then 0 gives notifyItemRemoved(0), while 0 then 0 sends
     * nothing.
     */
    fun updateData(newData: AiTemplateResponse) {
        val oldCount = response.templates.size
        val newCount = newData.templates.size
        response = newData
        if (oldCount > 0 && newCount > 0) {
            // The non-null payload lets the default item animator rebind the existing holder in
            // place instead of cross-fading a copy.
            notifyItemChanged(0, -1)
        } else if (oldCount == 0 && newCount > 0) {
            notifyItemInserted(0)
        } else if (oldCount > 0 && newCount == 0) {
            notifyItemRemoved(0)
        }
    }

    class ItemViewHolder(val binding: ItemHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = if (hasData()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding).apply {
            binding.itemRecyclerView.adapter = childAdapter
            // Converts 10 dp to pixels with the system density and rounds: at density 2.75, 27.5 +
            // 0.5 truncates to 28.
            binding.itemRecyclerView.applySpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        }
    }

    fun setOnHeaderClickListener(listener: () -> Unit) {
        this.onHeaderClick = listener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.title.text = title
        childAdapter.setItems(response.templates)
        // The forwarded callback keeps the child position but passes the whole response, read at
        // click time, not the single clicked template.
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
