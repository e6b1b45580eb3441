/*
 * Renders setting rows from a list of SettingItem that is replaced as a whole through setItems or
 * submitList. Each row is either a switch row or a tap row. On a switch row, turning the switch on
 * needs VIP, and without it the purchase page opens instead. A tap row calls the item's
 * onItemAction with true. The row's context is cast to Activity, so the list must be shown inside
 * an Activity.
 */
package com.bramerel.sitcker.editor.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ixtenix.SettingItem

import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity

import databinding.ItemSettingBinding

class MineMenuAdapter : RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter keeps its own copy, so changes to the caller's list only show after setItems is
     * called again.
     */
    private val items = mutableListOf<SettingItem>()

    fun setItems(data: List<SettingItem>) {
        items.clear()
        items.addAll(data)
        /**
         * There is no diffing here, so every row is rebound on each update.
         */
        notifyDataSetChanged()
    }

    /** The name the settings screen hands the rows over by. */
    fun submitList(data: List<SettingItem>) = setItems(data)

    private fun itemAt(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = itemAt(position)
        holder.binding.ivSetting.setImageResource(item.icon)
        holder.binding.tvTitle.setText(item.title)
        // Rows where showSwitch is true show a switch and no arrow. Other rows react to clicks on
        // the whole row.
        if (item.showSwitch) {
            holder.binding.endView.isVisible = false
            holder.binding.switchBtn.isVisible = true
            // Removing the old listener first keeps the isChecked assignment below from firing a
            // listener left by an earlier bind of this recycled holder, which could belong to
            // another row.
            holder.binding.switchBtn.setOnCheckedChangeListener(null)
            holder.binding.switchBtn.isChecked = item.switchState
            // This empty handler replaces any tap handler left from when this holder showed a tap
            // row, so tapping a switch row's body does nothing.
            holder.itemView.setOnClickListener {
            }
            holder.binding.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                // Turning the switch on requires VIP; otherwise open the purchase page
                if (isChecked && !VipInfoManager.isVip()) {
                    // Unchecking here fires this same listener again with isChecked false, and
                    // that call goes to the else branch and runs onItemAction(false).
                    holder.binding.switchBtn.isChecked = false
                    // This cast needs the row's context to be an Activity.
                    PurchaseActivity.start(holder.itemView.context as Activity, "mine_home_fragment")
                } else {
                    // The item's switchState is not written here, so a later rebind shows whatever
                    // switchState the item still holds.
                    item.onItemAction.invoke(isChecked)
                }
            }
        } else {
            holder.binding.endView.isVisible = true
            holder.binding.switchBtn.isVisible = false
            holder.itemView.setOnClickListener {
                item.onItemAction.invoke(true)
            }
            // A null or empty hint shows as an empty text.
            holder.binding.tvHint.text = if (item.hint
                    .isNullOrEmpty()
            ) "" else item.hint
        }
    }
}
