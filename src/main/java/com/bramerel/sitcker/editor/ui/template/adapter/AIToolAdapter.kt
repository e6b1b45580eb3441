/*
 * Supplies a home-list section that always has exactly one row: a title plus a nested horizontal
 * list of tools. The nested HomeToolAdapter is created once on first use and reattached on every
 * bind. Both a tool tap and a title tap reach the single callback registered through
 * setOnClickListener, and only the title tap also posts an event on the EventBus.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.utils.applySpacing as setItemSpacing
import events.OpenAllToolsEvent as AiToolEvent
import databinding.ItemAiToolRvBinding as ItemAiToolBinding

class AIToolAdapter : RecyclerView.Adapter<AIToolAdapter.ViewHolder>() {

    private var onClickListener: (() -> Unit)? = null
    private val toolAdapter by lazy { HomeToolAdapter() }

    fun setOnClickListener(function: () -> Unit) {
        onClickListener = function
    }

    class ViewHolder(val binding: ItemAiToolBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        /**
         * Converts 10 dp to whole pixels using the system density, rounding by adding 0.5 before
         * truncating. For example, density 2.75 gives 10*2.75+0.5 = 28.0, which becomes 28 px.
         */
        holder.binding.itemRecyclerView.setItemSpacing((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        return holder
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemRecyclerView.adapter = toolAdapter
        // The callback field is read at tap time, so it can be set before or after binding. While
        // it is unset, tool taps are dropped.
        toolAdapter.setOnItemClicked {
            onClickListener?.invoke()
        }
        holder.binding.title.setOnClickListener {
            onClickListener?.invoke()
            EventBus.post(AiToolEvent())
        }
    }
}
