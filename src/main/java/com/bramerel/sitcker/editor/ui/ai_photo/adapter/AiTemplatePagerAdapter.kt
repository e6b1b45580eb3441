/*
 * Backs a ViewPager2 with one AiTemplateListFragment per AiTemplateResponse, and every page gets
 * the same category. The page ids come from tagId, and they decide whether a fragment is reused
 * when setResponses replaces the list.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.AiTemplateListFragment
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory

class AiTemplatePagerAdapter(val activity: FragmentActivity, val category: AiTemplateCategory?) :
    FragmentStateAdapter(activity) {
    val responses = mutableListOf<AiTemplateResponse>()

    override fun getItemCount(): Int = responses.size

    override fun createFragment(position: Int): Fragment {
        val item = responses[position]
        return AiTemplateListFragment.newInstance(item, category)
    }

    /**
     * Replaces all pages. Ids come from tagId, so a page keeps its fragment only if its id
     * is still present.
     */
    fun setResponses(data: List<AiTemplateResponse>) {
        responses.clear()
        responses.addAll(data)
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        // FragmentStateAdapter asks this whether a saved fragment still has a page. It must use
        // the same tagId.hashCode() mapping as getItemId, or kept fragments would not match their
        // pages.
        return responses.map { it.tagId.hashCode().toLong() }.contains(itemId)
    }

    override fun getItemId(position: Int): Long {
        // The Int hash is widened to Long, so a page's id stays the same for as long as its tagId
        // stays the same.
        return responses[position].tagId.hashCode().toLong()
    }

}
