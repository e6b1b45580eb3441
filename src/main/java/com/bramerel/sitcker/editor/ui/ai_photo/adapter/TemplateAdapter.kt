/*
 * Shows template cover images from its own list. setTemplates replaces the whole list and redraws
 * every item without diffing, and templateAt and getTemplates give callers read access to the
 * current list.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import databinding.AiPhotoPreviewItemBinding

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {
    private val items = mutableListOf<Template>()

    /**
     * Returns a copy, so callers cannot change the adapter's list except through setTemplates.
     */
    fun getTemplates() = items.toList()

    fun setTemplates(data: List<Template>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * There is no bounds check here, so callers must pass a position below getItemCount().
     */
    fun templateAt(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = AiPhotoPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templateAt(position)
        // The request is tied to the cover view, so a recycled holder's next load into the same
        // view replaces its earlier request.
        GlideApp.with(holder.binding.cover).load(template.convertImage)
            .into(holder.binding.cover)
    }

    override fun getItemCount(): Int = items.size

    class TemplateViewHolder(val binding: AiPhotoPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
