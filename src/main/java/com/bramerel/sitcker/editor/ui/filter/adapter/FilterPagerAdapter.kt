/*
 * Pages one FilterFragment per MaterialCategory in a ViewPager2. Page ids come from the hash of
 * each category id, and containsItem checks against the same hashes. FragmentStateAdapter uses
 * these to keep fragments whose category is still present after updateCategories and to drop the
 * rest. updateCategories replaces the whole list and then notifies the pager.
 */
package com.bramerel.sitcker.editor.ui.filter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bramerel.sitcker.editor.ui.filter.FilterFragment
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory

class FilterPagerAdapter(
    context: FragmentActivity,
    private val enabled: Boolean = false
) : FragmentStateAdapter(context) {
    val activity = context
    private val categories = mutableListOf<MaterialCategory>()

    override fun getItemCount(): Int = categories.size

    override fun getItemId(position: Int): Long {
        return categories[position].id.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return categories.map { it.id.hashCode().toLong() }.contains(itemId)
    }

    /**
     * Called by the pager only for a position that has no kept fragment, building it from the
     * category at that position.
     */
    override fun createFragment(position: Int): Fragment {
        return FilterFragment.newInstance(categories[position])
    }

    fun updateCategories(data: List<MaterialCategory>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }
}
