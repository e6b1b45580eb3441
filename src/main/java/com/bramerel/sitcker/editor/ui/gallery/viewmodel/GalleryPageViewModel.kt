/*
 * Loads a gallery album's assets page by page from PhotoManager and publishes them through
 * LiveData. requeryPictures restarts at page zero and replaces the list, while loadMorePictures
 * appends the next page, and both advance the shared page counter. isEmpty reflects whether the
 * last fetched page was empty; once it is true, further loading stops until a requery.
 */
package com.bramerel.sitcker.editor.ui.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.utils.photo_manager.PhotoManager
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetEntity
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetPathEntity
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter.FilterOption
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter.FilterOptionGroup
import com.bramerel.sticker.editor.base.utils.photo_manager.core.utils.OptionConverter

import kotlinx.coroutines.launch

class GalleryPageViewModel : ViewModel() {

    private val pageSize: Int
    /**
     * Index of the next page to fetch; it starts at 0 and is incremented after each query.
     */
    private var page: Int = 0

    /**
     * PhotoManager is created on first use with the application context, not when the view model
     * is constructed.
     */
    private val photoManagerLazy = lazy {
        PhotoManager(BaseApplication.getContext())
    }

    private fun photoManager(): PhotoManager {
        return photoManagerLazy.value
    }

    private val picturesLiveData = MutableLiveData<List<AssetEntity>>()
    val pictures: LiveData<List<AssetEntity>>
        get() = picturesLiveData

    private val isEmptyState = MutableLiveData(false)
    val isEmpty: LiveData<Boolean>
        get() = isEmptyState

    init {
        pageSize = 30
    }

    /**
     * Built from a default FilterOptionGroup, so queries apply only that group's defaults.
     */
    private fun createFilterOption(): FilterOption {
        val filterOptionGroup = FilterOptionGroup()
        return FilterOption(filterOptionGroup)
    }

    fun requeryPictures(entity: AssetPathEntity, callback: () -> Unit) {
        // Reset before launching, so a new album starts from its first page; the first call
        // fetches page 0 of 30 items and leaves page at 1.
        page = 0
        viewModelScope.launch {
            val data = photoManager().queryAssets(
                entity.id,
                entity.typeInt,
                page,
                pageSize,
                OptionConverter.convert(createFilterOption().build())
            )
            ++page
            picturesLiveData.value = data
            isEmptyState.value = data.isEmpty()
            callback.invoke()
        }
    }

    // Returns true only the first time it is called; afterwards the flag is stored as consumed.
    fun consumeGalleryGuide(): Boolean = kotlin.run {
        // Defaults to true when the key has never been written.
        val isFirstGuide = CacheStorage.getBoolean("sp_key_gallery_guide", true)
        if(isFirstGuide) {
            CacheStorage.putBoolean("sp_key_gallery_guide", false)
        }
        isFirstGuide
    }

    fun loadMorePictures(entity: AssetPathEntity) {
        // An empty last page means no more assets, so nothing is queried; a requery recomputes the
        // flag.
        if (isEmptyState.value == true) return
        viewModelScope.launch {
            // The current list is copied before the query so the new page is appended to it; for
            // example, 30 loaded items plus a page of 12 give 42.
            val old = picturesLiveData.value?.toMutableList() ?: mutableListOf()
            val data = photoManager().queryAssets(
                entity.id,
                entity.typeInt,
                page,
                pageSize,
                OptionConverter.convert(createFilterOption().build())
            )
            ++page
            picturesLiveData.value = old + data
            isEmptyState.value = data.isEmpty()
        }
    }

}
