/*
 * Feeds a ViewPager2 from a mutable list of ready fragment instances. Each page's stable id is its
 * fragment's hashCode, so containsItem matches pages against the list's current contents.
 * updateFragments replaces the list in place and redraws every page.
 */
package com.bramerel.sticker.editor.base.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val mutableFragments: MutableList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Copies the given list, so later updates never touch the caller's list.
     */
    constructor(
        fragment: Fragment,
        fragments: List<Fragment> = emptyList()
    ) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        fragments.toMutableList()
    )

    constructor(
        activity: FragmentActivity,
        fragments: List<Fragment> = emptyList()
    ) : this(
        activity.supportFragmentManager,
        activity.lifecycle,
        fragments.toMutableList()
    )

    /**
     * Returns the stored instance instead of creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment = mutableFragments[position]
    override fun getItemCount(): Int = mutableFragments.size
    override fun getItemId(position: Int): Long = mutableFragments[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = mutableFragments.any { it.hashCode().toLong() == itemId }
    /**
     * In-place replacement means a list passed to the primary constructor changes too.
     */
    fun updateFragments(data: List<Fragment>) {
        mutableFragments.clear()
        mutableFragments.addAll(data)
        this.notifyDataSetChanged()
    }

}
