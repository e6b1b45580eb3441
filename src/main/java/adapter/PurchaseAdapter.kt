package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramerel.iap.server.response.purchase.PurchaseItem

import databinding.ItemPurchaseBinding

/**
 * The purchase page's product list: one row per product of the purchase config, exactly one of
 * them selected (the first, until the user taps another). The listener hears every selection,
 * including the first one made when the list is set.
 */
class PurchaseAdapter : RecyclerView.Adapter<PurchaseAdapter.ViewHolder>() {

    private val items = mutableListOf<PurchaseItem>()
    private var selectedIndex = 0
    private var onItemSelected: ((PurchaseItem) -> Unit)? = null

    class ViewHolder(val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setPurchaseList(list: List<PurchaseItem>) {
        items.clear()
        items.addAll(list)
        selectedIndex = 0
        notifyDataSetChanged()
        items.firstOrNull()?.let { onItemSelected?.invoke(it) }
    }

    fun setOnItemSelectedListener(listener: (PurchaseItem) -> Unit) {
        onItemSelected = listener
        items.getOrNull(selectedIndex)?.let(listener)
    }

    /** The product the buy button buys; throws when the config holds no product. */
    fun selectedItem(): PurchaseItem = items[selectedIndex]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val selected = position == selectedIndex
        holder.binding.name.text = item.googleProductName.ifBlank { item.type }
        holder.binding.desc.text = item.localFormattedPrice.ifBlank { "$${item.price}" }
        holder.binding.checkbox.isSelected = selected
        holder.binding.checkbox.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.binding.bgSub.isSelected = selected
        holder.binding.popular.visibility = if (item.isTrial == 1) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION || index == selectedIndex) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = index
            notifyItemChanged(previous)
            notifyItemChanged(index)
            onItemSelected?.invoke(items[index])
        }
    }
}
