/*
 * Feeds a ViewPager2 one MaterialFragment per material category and passes the same mode and flag
 * to every page. setCategories swaps the whole list. Item ids come from the category ids, so
 * FragmentStateAdapter can keep fragments for categories that survive a swap and drop the rest.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.editor.MaterialFragment
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory

class MaterialPagerAdapter(
    val activity: FragmentActivity,
    private val mode: Int,
    private val flag: Boolean = false
)  : FragmentStateAdapter(activity) {

    private val categories = mutableListOf<MaterialCategory>()

    override fun createFragment(position: Int): Fragment {
        // Called only for positions without a kept fragment, so a category's mode and flag are
        // fixed when its page is first created.
        return MaterialFragment.newInstance(categories[position], mode, flag)
    }

    override fun getItemCount(): Int = categories.size
    /**
     * The id is the hash code of the category's id. containsItem uses the same mapping so
     * FragmentStateAdapter keeps or drops the right saved fragments.
     */
    override fun getItemId(position: Int): Long {
        return categories[position].id.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Rebuilds the id list on every call, so the result always reflects the latest
        // setCategories.
        val categoryIds = categories.map { it.id.hashCode().toLong() }
        return categoryIds.contains(itemId)
    }

    fun setCategories(newItems: List<MaterialCategory>) {
        categories.clear()
        categories.addAll(newItems)
        // A full reset; the pager then checks each saved fragment through containsItem.
        notifyDataSetChanged()
    }
}
