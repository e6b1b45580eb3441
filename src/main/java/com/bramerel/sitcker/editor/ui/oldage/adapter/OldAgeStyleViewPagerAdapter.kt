/*
 * Backs a ViewPager2 with one OldAgeStyleFragment per AiTemplateResponse and sends every page's
 * template pick to a single listener. Each page forwards picks through a lambda that reads
 * templateListener at call time, so replacing the listener also affects pages created earlier.
 */
package com.bramerel.sitcker.editor.ui.oldage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.oldage.fragment.OldAgeStyleFragment

class OldAgeStyleViewPagerAdapter(val context: FragmentActivity) :
    FragmentStateAdapter(context) {

    private val items = mutableListOf<AiTemplateResponse>()
    private var templateListener: ((Template) -> Unit)? = null

    fun updateItems(data: List<AiTemplateResponse>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setTemplateListener(listener: (Template) -> Unit) {
        this.templateListener = listener
        // Fragments that already exist are wired here as well, such as ones that
        // FragmentStateAdapter restored without calling createFragment.
        context.supportFragmentManager.fragments.filterIsInstance<OldAgeStyleFragment>().forEach {
            it.setTemplateListener { template ->
                templateListener?.invoke(template)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return OldAgeStyleFragment.newInstance(items[position]).also {
            it.setTemplateListener { template ->
                templateListener?.invoke(template)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // IDs come from tagId hashes, so a page keeps its fragment when the list is replaced;
        // containsItem must use the same formula.
        return items[position].tagId.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.map { it.tagId.hashCode().toLong() }.contains(itemId)
    }
}
