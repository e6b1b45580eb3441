/*
 * Supplies one AiTemplatePagerFragment page per category to a ViewPager2 and sends template
 * selections from every page to a single listener. Fragments restored by the fragment manager skip
 * createFragment, so init attaches the listener to pages already present and to any created later.
 * Page ids are tagId hash codes, which lets FragmentStateAdapter keep or drop page fragments by id
 * when setTemplates replaces the list.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.adapter

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.AiTemplatePagerFragment
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse

class AiPhotoViewPagerAdapter(val context: FragmentActivity) : FragmentStateAdapter(context) {

    private val templates = mutableListOf<AiTemplateResponse>()
    private var onTemplateSelected: ((com.bramerel.sitcker.editor.ui.ai_photo.model.Template) -> Unit)? =
        null

    init {
        // Page fragments restored by the fragment manager never pass through createFragment.
        context.supportFragmentManager.fragments
            .filterIsInstance<AiTemplatePagerFragment>()
            .forEach { attachTemplateListener(it) }
        // The false flag limits the callback to fragments of this manager and excludes their child
        // fragments. Pages made in createFragment get the same forwarding lambda again here when
        // they are created.
        context.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    if (f is AiTemplatePagerFragment) attachTemplateListener(f)
                }
            }, false
        )
    }

    private fun attachTemplateListener(fragment: AiTemplatePagerFragment) {
        // The lambda reads onTemplateSelected when it is invoked, so pages attached before
        // setOnTemplateSelectedListener still reach a listener set later.
        fragment.setTemplateListener { template ->
            onTemplateSelected?.invoke(template)
        }
    }

    override fun getItemCount(): Int = templates.size

    override fun createFragment(position: Int): Fragment {
        val category = templates[position]
        return AiTemplatePagerFragment.newInstance(category).apply {

            setTemplateListener { template ->
                onTemplateSelected?.invoke(template)
            }
        }
    }

    fun setTemplates(data: List<AiTemplateResponse>) {
        templates.clear()
        templates.addAll(data)
        // After this full reset, ViewPager2 consults getItemId and containsItem to decide which
        // existing page fragments to keep.
        notifyDataSetChanged()
    }

    // 设置模板选择回调
    fun setOnTemplateSelectedListener(listener: (com.bramerel.sitcker.editor.ui.ai_photo.model.Template) -> Unit) {
        onTemplateSelected = listener
    }

    /**
     * Must agree with getItemId: an id is kept only while some current category's tagId hashes to
     * it. The id list is rebuilt on each call, so the cost grows with the number of categories.
     */
    override fun containsItem(itemId: Long): Boolean {
        return templates.map {
            it.tagId.hashCode().toLong()
        }.contains(itemId)
    }

    override fun getItemId(position: Int): Long {
        // The id is the tagId hashCode widened to Long, so a category keeps its page across
        // setTemplates calls as long as its tagId is unchanged.
        return templates[position].tagId.hashCode().toLong()
    }
}
