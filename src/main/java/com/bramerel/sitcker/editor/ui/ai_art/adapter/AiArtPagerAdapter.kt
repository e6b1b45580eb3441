/*
 * Builds one AiArtTemplateListFragment page per style for a ViewPager2. updateStyles replaces the
 * whole list. Each page's stable id is its style's tagId hash, and getItemId and containsItem must
 * compute it the same way.
 */
package com.bramerel.sitcker.editor.ui.ai_art.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.ai_art.AiArtTemplateListFragment
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse

class AiArtPagerAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val styles: MutableList<AiStyleResponse> = mutableListOf()

    override fun getItemCount(): Int = styles.size

    override fun getItemId(position: Int): Long {
        return styles[position].tagId.hashCode().toLong() // Use style id hash as item id
    }

    override fun containsItem(itemId: Long): Boolean {
        // FragmentStateAdapter calls this to decide whether a saved fragment still matches a
        // current page. The id list is rebuilt from styles on every call.
        return itemId in styles.map { it.tagId.hashCode().toLong() }
    }

    override fun createFragment(position: Int): Fragment {
        val style = styles[position]
        return AiArtTemplateListFragment.newInstance(style)
    }

    fun updateStyles(newStyles: List<AiStyleResponse>) {
        styles.clear()
        styles.addAll(newStyles)
        notifyDataSetChanged()
    }
}
