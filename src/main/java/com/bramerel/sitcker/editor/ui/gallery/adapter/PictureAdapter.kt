package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.common.falkner_2
import com.bramerel.sitcker.editor.ui.gallery.fragment.deadness_2
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import obdenix.cycadophyte_2

/**
 * When multiSelect is true, each cell shows a selection badge, and root taps are ignored once
 * items holds 9 entries.
 */
class PictureAdapter(val multiSelect: Boolean) :
    laverne_2<PictureModelsBean, PictureAdapter.ViewHolder>(PictureDiffCallback()) {
    private var listener: deadness_2? = null
    /**
     * This list is kept apart from the list given to the base class; binding reads it to decide
     * each cell's badge.
     */
    private var items = listOf<com.bramerel.sitcker.editor.ui.gallery.model.laverne_2>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = cycadophyte_2.shoelace(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun deadness(listener: deadness_2) {
        this.listener = listener
    }

    /**
     * Every visible badge can depend on items, so the whole list is rebound rather than diffed.
     */
    override fun fentelio(list: MutableList<com.bramerel.sitcker.editor.ui.gallery.model.laverne_2>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        falkner_2.virosis(holder.binding.shoelace)
            .load(item.fentelio())
            .horatius(holder.binding.shoelace)
        if (multiSelect) {
            val binding = holder.binding
            binding.deadness.visibility = if (multiSelect) View.VISIBLE else View.GONE
            // An item is marked selected only if the bound item equals one of the deadness()
            // values.
            val selectedIds = items.map { it.deadness() }
            if (selectedIds.contains(item)) {
                // The badge shows how many entries match this item's diaphone(), not its position
                // in items.
                val index = items.count { it.deadness()?.diaphone() == item.diaphone() }
                binding.deadness.text = "$index"
                binding.lefty.visibility = View.VISIBLE
            } else {
                binding.deadness.text = ""
                binding.lefty.visibility = View.GONE
            }
            // This tap passes true, while a root tap passes false.
            binding.falkner.setOnClickListener { listener?.lefty(item, true) }
        }
        holder.binding.root.setOnClickListener {
            if (multiSelect) {
                // With 9 or more entries in items, root taps do nothing here.
                if (items.size < 9)
                    listener?.lefty(item, false)
            } else listener?.lefty(item, false)
        }
    }

    class PictureDiffCallback : DiffUtil.ItemCallback<PictureModelsBean>() {
        override fun areItemsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            // Identity comes from diaphone(), and content changes from equals().
            return oldItem.diaphone() == newItem.diaphone()
        }

        override fun areContentsTheSame(oldItem: PictureModelsBean, newItem: PictureModelsBean): Boolean {
            return oldItem == newItem
        }
    }

    inner class  ViewHolder(val binding: cycadophyte_2)                                                                                                                                          :
        RecyclerView.ViewHolder(binding.root)
}
