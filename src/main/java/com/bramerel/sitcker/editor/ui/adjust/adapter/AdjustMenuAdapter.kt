package com.bramerel.sitcker.editor.ui.adjust.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu
import databinding.AdjustMenuItemBinding

/**
 * The adjust screen's menu row: one entry per adjustment with its icon and name. The selected
 * entry is drawn selected; the indicator dot marks entries whose adjustment is set (the enabled
 * check the screen supplies).
 */
class AdjustMenuAdapter : RecyclerView.Adapter<AdjustMenuAdapter.Holder>() {

    class Holder(val binding: AdjustMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<AdjustItem>()
    private var selected: AdjustMenu? = null
    private var onItemSelected: ((AdjustItem) -> Unit)? = null
    private var enabledCheck: ((AdjustItem) -> Boolean)? = null

    fun setItems(list: List<AdjustItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemSelected(listener: (AdjustItem) -> Unit) {
        onItemSelected = listener
    }

    fun setItemEnabledCheck(check: (AdjustItem) -> Boolean) {
        enabledCheck = check
    }

    /** Marks [menu] selected and redraws the rows, so their indicators are checked again. */
    fun selectMenu(menu: AdjustMenu) {
        selected = menu
        notifyItemRangeChanged(0, itemCount, Unit)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdjustMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.icon.setImageResource(item.icon)
        holder.binding.name.setText(item.title)
        holder.binding.root.isSelected = item.menu == selected
        holder.binding.indicator.visibility =
            if (enabledCheck?.invoke(item) == true) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            selectMenu(item.menu)
            onItemSelected?.invoke(item)
        }
    }
}
