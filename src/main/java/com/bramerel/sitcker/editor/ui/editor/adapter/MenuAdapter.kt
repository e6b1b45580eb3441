/*
 * Shows a horizontal row of canvas menu entries at a fixed width, about five and a half to a
 * screen, and reports a tapped entry to one listener. setItems replaces the list as a whole, and
 * every bind resets the row's text, icon, alpha and click target, because holders are recycled.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenuItem
import databinding.ItemCanvasMenuBinding

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCanvasMenuBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<CanvasMenuItem>()
    private var listener: ((CanvasMenuItem) -> Unit)? = null
    // Each item takes a 5.5th of the screen width
    private val itemSize: Double by lazy {
        val screenWidth = ScreenUtils.getScreenWidth()
        // For example, a 1080 px screen gives 196.36, which binding truncates to 196 px. The width
        // is read once, so a later change in screen width does not resize the entries.
        screenWidth / 5.5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCanvasMenuBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }

    private fun bindItem(binding: ItemCanvasMenuBinding, item: CanvasMenuItem) {
        val res = binding.root.resources
        binding.name.text = res.getString(item.titleRes)
        binding.icon.setImageResource(item.iconRes)
        // Restores full opacity in case the recycled view was dimmed elsewhere.
        binding.root.alpha = 1f
        // The listener is read at tap time, so one registered after binding still receives taps.
        binding.root.setOnClickListener { listener?.invoke(item) }
    }

    fun setItems(newItems: List<CanvasMenuItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        bindItem(binding, item)
        // The cast relies on the row having been inflated against the RecyclerView parent, which
        // gives it RecyclerView layout parameters.
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = itemSize.toInt()
        }
    }
    fun setOnItemClickListener(listener: (CanvasMenuItem) -> Unit) {
        this.listener = listener
    }
}
