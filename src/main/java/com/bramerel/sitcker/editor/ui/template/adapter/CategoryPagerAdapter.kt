/*
 * Feeds a ViewPager2 one TemplateListFragment per template category, in list order. Each page id
 * is the hash of its category id, so getItemId and containsItem must use the same mapping for the
 * pager to keep or drop saved fragments after setCategories replaces the list.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.template.TemplateListFragment
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory

class CategoryPagerAdapter(val activity: FragmentActivity): FragmentStateAdapter(activity) {

    private val categories = mutableListOf<TemplateCategory>()

    /**
     * Must map ids exactly as getItemId does, so ids of categories no longer in the list return
     * false.
     */
    override fun containsItem(id: Long): Boolean {
        return categories.map { it.id.hashCode().toLong() }.contains(id)
    }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return TemplateListFragment.newInstance(category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        return categories[position].id.hashCode().toLong()
    }

    fun setCategories(data: List<TemplateCategory>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }

}
