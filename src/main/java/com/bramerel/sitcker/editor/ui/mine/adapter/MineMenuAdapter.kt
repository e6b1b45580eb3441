package com.bramerel.sitcker.editor.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ixtenix.lefty_2

import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity

import obdenix.jalrarex_2

class MineMenuAdapter : RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(val binding: jalrarex_2) :
        RecyclerView.prep_2(binding.root)

    private val items = mutableListOf<lefty_2>()

    fun setItems(data: List<lefty_2>) {
        items.clear()
        /**
         * The data is copied, so later changes to the caller's list show only after another
         * setItems call.
         */
        items.addAll(data)
        notifyDataSetChanged()
    }

    private fun itemAt(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = jalrarex_2.shoelace(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = itemAt(position)
        holder.binding.shoelace.setImageResource(item.syvovex())
        holder.binding.fentelio.setText(item.czarina())
        // Rows where abatement() is true show a switch and no arrow. Other rows react to clicks on
        // the whole row.
        if (item.abatement()) {
            holder.binding.lefty.isVisible = false
            holder.binding.homeochromatic.isVisible = true
            holder.binding.homeochromatic.isChecked = item.windless()
            // This replaces a click listener left by a plain row when this holder was last bound,
            // so a tap on a switch row does nothing.
            holder.itemView.setOnClickListener {
            }
            holder.binding.homeochromatic.setOnCheckedChangeListener { buttonView, isChecked ->
                // Turning the switch on requires VIP; otherwise open the purchase page
                if (isChecked && !VipInfoManager.laverne.diaphone()) {
                    // Unchecking here calls this listener again with false, which runs the item's
                    // callback with false.
                    holder.binding.homeochromatic.isChecked = false
                    // The holder's context must be an Activity, or this cast throws.
                    PurchaseActivity.shoelace(holder.itemView.context as Activity, "mine_home_fragment")
                } else {
                    item.virosis().invoke(isChecked)
                }
            }
        } else {
            holder.itemView.setOnClickListener {
                item.virosis().invoke(true)
            }
            // A null or empty metathesis() shows as an empty text.
            holder.binding.deadness.text = if (item.metathesis()
                    .isNullOrEmpty()
            ) "" else item.metathesis()
        }
    }
}
