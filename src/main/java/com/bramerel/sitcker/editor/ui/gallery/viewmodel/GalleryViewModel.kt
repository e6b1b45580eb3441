/*
 * Backs the gallery screen with LiveData for the album list, the picked pictures, a counter, two
 * stored permission states and a list of remote model pictures. Albums load in viewModelScope
 * through PhotoManager, and updateAssetPaths adds a demo album before posting them. Every change
 * to the selection copies the current list and hands it to publishSelection. The members after
 * publishSelection forward to the earlier ones under other names. loadImages both reloads the
 * albums and fires refreshEvent.
 */
package com.bramerel.sitcker.editor.ui.gallery.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.loader.content.CursorLoader
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult as PictureItem
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import com.bramerel.sitcker.editor.ui.gallery.repository.ModelsRepository
import com.bramerel.sitcker.editor.ui.gallery.task.CheckPeopleGalleryTask
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.utils.photo_manager.PhotoManager
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetPathEntity
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter.DefaultFilter
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.filter.FilterOption
import com.bramerel.sticker.editor.base.utils.photo_manager.core.utils.PhotoUtils
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {
    init {
        // Kotlin runs init blocks and property initialisers in declaration order, so this call
        // happens before repository and the LiveData fields exist.
        CheckPeopleGalleryTask.checkPermission()
    }

    private val repository = ModelsRepository()

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loading

    private val _assetPaths = MutableLiveData<List<AssetPathEntity>>(emptyList())
    val assetPaths: MutableLiveData<List<AssetPathEntity>> get() = _assetPaths

    private val _selectedItems = MutableLiveData<List<PictureItem>>(emptyList())
    val selectedItems: LiveData<List<PictureItem>> get() = _selectedItems

    private val _count = MutableLiveData<Int>(0)
    val count: LiveData<Int> get() = _count

    private val _pictureModels = MutableLiveData<List<PictureModelsBean>>()
    val pictureModels: LiveData<List<PictureModelsBean>> get() = _pictureModels

    /**
     * Lazy, so PhotoManager is only built when refreshGalleryList first runs.
     */
    private val photoManager by lazy { PhotoManager(BaseApplication.getContext()) }

    // Cached in memory, written through to storage on every change
    var galleryPermissionState = CacheStorage.getInt("sp_key_gallery_permission_state", 0)
        set(value) {
            field = value
            CacheStorage.putInt("sp_key_gallery_permission_state", value)
        }
    var cameraPermissionState = CacheStorage.getInt("sp_key_camera_permission_state", 0)
        set(value) {
            field = value
            CacheStorage.putInt("sp_key_camera_permission_state", value)
        }

    private fun createFilterOption(): FilterOption {
        val filter = DefaultFilter()
        return FilterOption(filter)
    }

    fun addItems(items: List<PictureItem>) {
        // The list starts as emptyList, so this only returns early if something set it to null.
        // The copy gives observers a new list instance instead of a mutated one.
        val currentList = _selectedItems.value?.toMutableList() ?: return
        currentList.addAll(items)
        publishSelection(currentList)
    }

    fun removeItemAt(index: Int) {
        val currentList = _selectedItems.value?.toMutableList() ?: return
        // An index out of range throws inside runCatching and is dropped, so nothing is published.
        runCatching {
            currentList.removeAt(index)
            publishSelection(currentList)
        }
    }

    fun removeItem(item: PictureItem) {
        _selectedItems.value?.let { list ->
            if (list.contains(item)) {
                // indexOf finds the first equal element, so only one of several equal items is
                // removed.
                removeItemAt(list.indexOf(item))
            }
        }
    }

    fun refreshGalleryList() {
        val option = createFilterOption()
        viewModelScope.launch {
            val paths = photoManager.getAssetPathList(
                1,
                true,
                false,
                PhotoUtils.convertFilter(option.filter)
            )
            updateAssetPaths(paths)
        }
    }

    fun itemCount() = _selectedItems.value?.size ?: 0

    fun incrementCount() {
        // postValue applies later on the main thread, so count.value does not show the increment
        // straight after this call.
        _count.postValue(_count.value?.plus(1))
    }

    fun updateAssetPaths(data: List<AssetPathEntity>) {
        val newAsset = AssetPathEntity(
            "model_demo",
            "Model demo",
            0,
            1,
        )
        // With three albums the demo goes to index 1, right after the first. With one album it is
        // appended and ends up second, and with none it is the only entry.
        val mData = if (data.isNotEmpty() && data.size > 1) {
            data.toMutableList().apply {
                add(1, newAsset)
            }
        } else {
            data.toMutableList().apply {
                add(newAsset)
            }
        }
        _assetPaths.postValue(mData)
    }

    fun getImagePathFromUri(context: Context, contentUri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground runs the query on the calling thread. The method returns null when
        // there is no cursor or the cursor has no rows.
        val cursor =
            CursorLoader(context, contentUri, projection, null, null, null).loadInBackground()

        return cursor?.use {
            // Throws if the provider's result has no DATA column.
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.moveToFirst()) {
                it.getString(columnIndex)
            } else null
        }
    }

    fun addItem(item: PictureItem) {
        _selectedItems.value?.toMutableList()?.also {
            it.add(item)
            publishSelection(it)
        }
    }

    // On the main thread the change applies at once, so the next change reads it.
    private fun publishSelection(list: List<PictureItem>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _selectedItems.value = list
        } else {
            _selectedItems.postValue(list)
        }
    }

    // The names GalleryActivity and its album pages call.
    val albums: LiveData<List<AssetPathEntity>> get() = _assetPaths
    val permissionGranted = MutableLiveData<Boolean>()
    /** Emits once on first observation and again on every reload, so album pages query again. */
    private val refreshEvent = MutableLiveData(Unit)
    /**
     * Reads the gallery permission state that is held in memory and stored through CacheStorage.
     */
    val step: Int get() = galleryPermissionState
    fun setStep(value: Int) { galleryPermissionState = value }
    val cameraState: Int get() = cameraPermissionState
    fun setCameraState(value: Int) { cameraPermissionState = value }
    val selectedCount: Int get() = itemCount()
    /**
     * refreshGalleryList only launches a coroutine, so albums may still be loading when
     * refreshEvent fires. Setting value directly means this must be called on the main thread.
     */
    fun loadImages() { refreshGalleryList(); refreshEvent.value = Unit }
    /**
     * Sets the list directly, so the demo album is not added, and must run on the main thread.
     */
    fun setGalleryItems(items: List<AssetPathEntity>) { _assetPaths.value = items }
    /**
     * A null list counts as empty. Each Uri becomes a PictureItem built from that uri only.
     */
    fun addSelectedUris(uris: List<android.net.Uri>?) { addItems(uris.orEmpty().map { PictureItem(uri = it) }) }
    fun selectItem(item: PictureItem) = addItem(item)
    fun unselectItem(item: PictureItem) = removeItem(item)
    fun removeSelectedAt(index: Int) = removeItemAt(index)
    fun getRefreshEvent(): LiveData<Unit> = refreshEvent

    fun fetchModelsPicture() {
        viewModelScope.launch {
            repository.fetchModelList()
                .collect {
                    val currentList = _pictureModels.value
                    // A result without data is skipped while models are already shown. For
                    // example, with five models on screen, a null-data error changes nothing and
                    // shows no toast. With nothing shown, an error shows the toast and posts an
                    // empty list.
                    if (it.data == null && currentList?.isNotEmpty() == true) {
                        return@collect
                    }
                    if (it.status == Status.ERROR) {
                        ToastUtils.showShort("Network error")
                    }
                    _pictureModels.postValue(it.data ?: emptyList())
                }
        }
    }

}
