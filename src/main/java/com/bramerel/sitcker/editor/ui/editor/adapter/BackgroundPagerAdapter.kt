/*
 * Supplies one BackgroundFragment page per BackgroundType, and setTypes replaces the list of types
 * as a whole.
 */
package com.bramerel.sitcker.editor.ui.editor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.editor.BackgroundFragment
import com.bramerel.sitcker.editor.ui.editor.BackgroundType

class BackgroundPagerAdapter(
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private val types = mutableListOf<BackgroundType>()

    /**
     * Item ids come from each type's hashCode, and containsItem checks against the same ids, so
     * after setTypes the pager keeps fragments only for types still in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return types.map { it.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment = BackgroundFragment.newInstance(types[position])

    override fun getItemCount() = types.size

    override fun getItemId(position: Int) = types[position].hashCode().toLong()

    /**
     * Replaces the whole list and refreshes every page.
     */
    fun setTypes(data: List<BackgroundType>) {
        types.clear()
        types.addAll(data)
        notifyDataSetChanged()
    }
}
