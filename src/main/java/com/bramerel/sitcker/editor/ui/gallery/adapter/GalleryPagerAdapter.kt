/*
 * Pages a ViewPager2 through albums, creating one GalleryPicturesFragment per AssetPathEntity and
 * passing each the multi-select flag and the pick callback. setAlbums replaces the whole list and
 * redraws. setSelectListener has to run before pages are created, because only createFragment
 * attaches the callback.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramerel.sitcker.editor.ui.gallery.fragment.GalleryPicturesFragment
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as PhotoItem
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetPathEntity

class GalleryPagerAdapter(
    val context: FragmentActivity,
    val multiSelect: Boolean,
) : FragmentStateAdapter(context) {
    private val albums = mutableListOf<AssetPathEntity>()

    private var selectListener: ((PhotoItem, Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return albums.size
    }

    /**
     * Stable ids come from the hash of the album id, so a page keeps its fragment across setAlbums
     * calls as long as its album id stays the same.
     */
    override fun getItemId(position: Int): Long {
        return albums[position].id.hashCode().toLong()
    }

    /**
     * FragmentStateAdapter calls this to decide which saved fragments still match a current album,
     * so it must use the same hash as getItemId.
     */
    override fun containsItem(itemId: Long): Boolean {
        return albums.map { it.id.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // The album with id "model_demo" gets a model fragment instead of a photo list.
        val fragment = if (albums[position].id == "model_demo") {
            GalleryPicturesFragment.newModelInstance(multiSelect, isModel = true)
        } else {
            GalleryPicturesFragment.newInstance(albums[position], multiSelect)
        }
        selectListener?.let { fragment.setOnPictureSelectedListener(it) }
        return fragment
    }

    fun setSelectListener(listener: (PhotoItem, Boolean) -> Unit) {
        selectListener = listener
    }

    fun setAlbums(data: List<AssetPathEntity>) {
        albums.clear()
        albums.addAll(data)
        notifyDataSetChanged()
    }
}
