/*
 * Shows a single upgrade banner row or nothing, switched by setShown, and posts an
 * UpgradeClickEvent on the event bus when its try button is tapped.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.event.EventBus
import databinding.LayoutHomeTemplateBottomBinding as ItemUpgradeBannerBinding
import events.UpgradeClickEvent

class UpgradeBannerAdapter : RecyclerView.Adapter<UpgradeBannerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemUpgradeBannerBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    private var shown = false

    override fun getItemCount(): Int {
        return if (shown) 1 else 0
    }

    fun setShown(flag: Boolean) {
        // Skips the redraw when the state is unchanged, so repeated calls with the same flag do
        // nothing.
        if (shown == flag) return
        shown = flag
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.btnTry.setOnClickListener {
            // A new event is posted on each tap, and the adapter keeps no reference to whoever
            // handles it.
            EventBus.post(UpgradeClickEvent())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUpgradeBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
