/*
 * Shows the sticker-editing menu at a fixed width per entry and filters it by the current
 * MenuType. setItems stores the full list in allItems and shows all of it. updateMenu then
 * rebuilds visibleItems from allItems for the given type, so filtering never loses entries. The
 * Replace entry shows the stored replaceDrawable in place of its resource icon. Taps report both
 * the entry and the menu type current at tap time.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenu
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenuItem
import databinding.ItemCanvasMenuBinding

class StickerMenuAdapter(val source: Source = Source.EDIT) : RecyclerView.Adapter<StickerMenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCanvasMenuBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Master list from the last setItems; visibleItems is always derived from it.
     */
    private val allItems = mutableListOf<StickerMenuItem>()
    private val visibleItems = mutableListOf<StickerMenuItem>()
    private var listener: ((StickerMenuItem, MenuType) -> Unit)? = null
    /**
     * Used only by the Replace row. setReplaceDrawable does not notify, so rows already shown keep
     * the old image until they are rebound.
     */
    private var replaceDrawable: Drawable? = null
    /**
     * Defaults to STICKER, which matches setItems showing every entry.
     */
    var menuType = MenuType.STICKER
        private set
    // Each item takes a 5.5th of the screen width
    private val itemSize: Double by lazy {
        val screenWidth = ScreenUtils.getScreenWidth()
        screenWidth / 5.5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCanvasMenuBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }

    private fun bindItem(binding: ItemCanvasMenuBinding, item: StickerMenuItem) {
        val res = binding.root.resources
        if (item.menu == StickerMenu.Replace) {
            binding.icon.visibility = View.GONE
            // The Replace row swaps the resource icon for the stored drawable, so both icon views
            // must be toggled on every bind.
            binding.replaceIcon.visibility = View.VISIBLE
            binding.replaceIcon.setImageDrawable(replaceDrawable)
        } else {
            binding.replaceIcon.visibility = View.GONE
            // Clears the drawable so a recycled Replace holder does not keep holding the image.
            binding.replaceIcon.setImageDrawable(null)
            binding.icon.visibility = View.VISIBLE
        }
        binding.name.text = res.getString(item.titleRes)
        // Set even when the icon is hidden, so the icon view stays in step with the item.
        binding.icon.setImageResource(item.iconRes)
        binding.root.setOnClickListener { listener?.invoke(item, menuType) }
    }

    fun setItems(newItems: List<StickerMenuItem>) {
        visibleItems.clear()
        visibleItems.addAll(newItems)
        allItems.clear()
        allItems.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setReplaceDrawable(drawable: Drawable?) {
        this.replaceDrawable = drawable
    }

    fun updateMenu(menuType: MenuType, drawable: Drawable?) {
        // A null drawable keeps the previous one rather than clearing it.
        if (drawable != null) {
            this.replaceDrawable = drawable
        }
        this.menuType = menuType
        when (menuType) {
            MenuType.TEXT -> {
                val toRemove = listOf(
                    StickerMenu.Replace,
                    StickerMenu.Cutout,
                    StickerMenu.Eraser,
                    StickerMenu.Filters,
                )
                visibleItems.clear()
                // Text layers hide Replace, Cutout, Eraser and Filters and keep the rest in their
                // original order.
                visibleItems.addAll(allItems.filter { it.menu !in toRemove })
            }
            MenuType.STICKER -> {
                visibleItems.clear()
                // In the PUZZLE source, sticker layers lose only the Lock entry.
                if (source == Source.PUZZLE) {
                    visibleItems.addAll(allItems.filter { it.menu !=  StickerMenu.Lock})
                } else {
                    visibleItems.addAll(allItems)
                }

            }
            MenuType.PUZZLE -> {
                // Puzzle cells show only these entries, in this order, whatever the order in
                // allItems.
                val toShow = listOf(
                    StickerMenu.Replace,
                    StickerMenu.Crop,
                    StickerMenu.Filters,
                    StickerMenu.Adjust,
                    StickerMenu.Flip,
                    StickerMenu.Rotation,
                )
                visibleItems.clear()
                for (item in toShow) {
                    // Entries missing from allItems are skipped, so the list can be shorter than
                    // six.
                    val menu = allItems.find { it.menu == item } ?: continue
                    visibleItems.add(menu)
                }
            }
            // Leaves visibleItems as it was, but still records NONE and redraws.
            MenuType.NONE -> {}
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = visibleItems[position]
        val binding = holder.binding
        bindItem(binding, item)
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = itemSize.toInt()
        }
    }

    fun setOnItemClickListener(listener: (StickerMenuItem, MenuType) -> Unit) {
        this.listener = listener
    }
}
