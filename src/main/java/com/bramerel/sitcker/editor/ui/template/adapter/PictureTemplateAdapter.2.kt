package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramerel.sitcker.editor.common.falkner_2
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate

import obdenix.campsheeting_2

class PictureTemplateAdapter : RecyclerView.Adapter<PictureTemplateAdapter.TemplateViewHolder>() {

    class TemplateViewHolder(val binding: campsheeting_2) : RecyclerView.ViewHolder(binding.root)

    private val templates = mutableListOf<PictureTemplate>()
    private var onItemClick: ((Int, PictureTemplate) -> Unit)? = null
    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list don't
     * show until setData runs again. Every row is rebound.
     */
    fun setData(data: List<PictureTemplate>) {
        templates.clear()
        templates.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = templates.size

    fun setOnItemClickListener(listener: (Int, PictureTemplate) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(
        holder: TemplateViewHolder,
        position: Int
    ) {
        val item = templates[position]
        falkner_2.virosis(holder.itemView).load(item.effluxion).horatius(holder.binding.falkner)
        // Pro badge is shown only for templates flagged with 1
        holder.binding.shoelace.visibility = if (item.libertarism == 1) View.VISIBLE else View.GONE
        // Passes the position and item as they were when this row was last bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TemplateViewHolder(
        campsheeting_2.shoelace(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
