/*
 * Supplies a titled home-list section for AI art styles that shows one row while the held
 * AiStyleResponse has templates and none otherwise. updateData swaps in the new data and picks the
 * row notice. Each bind hands the templates to a shared StyleTemplateAdapter created on first use.
 * Both outward callbacks receive the whole response rather than a single style: a title tap passes
 * only the response, and an item tap adds the tapped child's position.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import databinding.ItemHomeCategoryBinding as ItemHomeAiArtBinding
import com.bramerel.sitcker.editor.ui.template.adapter.StyleTemplateAdapter as HomeAiArtChildAdapter

class HomeAiArtAdapter(val title: String) :
    RecyclerView.Adapter<HomeAiArtAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeAiArtBinding) : RecyclerView.ViewHolder(binding.root)

    private val childAdapter by lazy {
        HomeAiArtChildAdapter(ratio = "110:140")
    }
    private var onStyleClickListener: ((style: AiStyleResponse) -> Unit)? = null
    private var onStyleItemClickListener: ((position: Int, style: AiStyleResponse) -> Unit)? = null
    /**
     * Empty at start, so getItemCount returns 0 and no holder is created until updateData brings
     * styles.
     */
    private var response: AiStyleResponse = AiStyleResponse()

    private fun hasItems() = response.templates.isNotEmpty()

    // The section is a single row: refresh, insert or remove it depending on whether data existed before and after
    fun updateData(newData: AiStyleResponse) {
        // The previous count is captured before reassignment. For example, 3 then 0 styles removes
        // row 0, 0 then 3 inserts it, 3 then 4 refreshes it, and 0 then 0 sends no notice.
        val oldStyles = response.templates
        val oldCount = oldStyles.size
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

    override fun getItemCount(): Int {
        return if (hasItems()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHomeAiArtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        holder.binding.itemRecyclerView.adapter = childAdapter
        // Spacing is 10 dp rounded to whole pixels; for example, density 3.0 gives 10*3.0+0.5 =
        // 30.5, which becomes 30 px.
        holder.binding.itemRecyclerView.setItemSpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        return holder
    }

    fun setOnStyleClickListener(function: (style: AiStyleResponse) -> Unit) {
        onStyleClickListener = function
    }

    fun setOnStyleItemClickListener(function: (position: Int, style: AiStyleResponse) -> Unit) {
        onStyleItemClickListener = function
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = title
        childAdapter.setItems(response.templates)
        // The child's second argument is ignored. Only childPos is forwarded, paired with the
        // response held at the moment of the tap.
        childAdapter.setOnItemClickListener { childPos, _ ->
            onStyleItemClickListener?.invoke(childPos, response)
        }
        holder.binding.title.setOnClickListener {
            // The response is read when the title is tapped, not when the row is bound, so the
            // callback gets the data from the latest updateData.
            onStyleClickListener?.invoke(response)
        }
    }
}
