package com.bramerel.sticker.editor.base.utils.photo_manager

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetEntity
import com.bramerel.sticker.editor.base.utils.photo_manager.core.entity.AssetPathEntity
import com.bramerel.sticker.editor.base.utils.photo_manager.core.utils.QueryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's pictures from MediaStore: the albums (buckets) with their counts, and the
 * pictures of one album a page at a time.
 */
class PhotoManager(private val context: Context) {

    private val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * The albums, in the order their newest picture comes. With [hasAll] an album of every
     * picture leads the list; with [onlyAll] it is the only one. Empty when there are no pictures.
     */
    suspend fun getAssetPathList(
        type: Int, hasAll: Boolean, onlyAll: Boolean, filter: QueryFilter,
    ): List<AssetPathEntity> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        val names = LinkedHashMap<String, String>()
        val counts = HashMap<String, Int>()
        var total = 0
        context.contentResolver.query(imagesUri, projection, filter.selection, filter.args, filter.sortOrder)
            ?.use { c ->
                val bucketCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val nameCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (c.moveToNext()) {
                    total++
                    val bucket = c.getString(bucketCol) ?: continue
                    names.getOrPut(bucket) { c.getString(nameCol) ?: bucket }
                    counts[bucket] = (counts[bucket] ?: 0) + 1
                }
            }
        if (total == 0) return@withContext emptyList()
        val all = AssetPathEntity(ALL_ID, ALL_NAME, total, type)
        if (onlyAll) return@withContext listOf(all)
        val albums = names.map { (id, name) -> AssetPathEntity(id, name, counts[id] ?: 0, type) }
        if (hasAll) listOf(all) + albums else albums
    }

    /** Page [page] (from 0) of [size] pictures of album [galleryId], in the filter's order. */
    suspend fun queryAssets(
        galleryId: String, type: Int, page: Int, size: Int, filter: QueryFilter,
    ): List<AssetEntity> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
        )
        var selection = filter.selection
        var args = filter.args
        if (galleryId != ALL_ID) {
            selection = "($selection) AND ${MediaStore.Images.Media.BUCKET_ID} = ?"
            args = args + galleryId
        }
        val result = mutableListOf<AssetEntity>()
        context.contentResolver.query(imagesUri, projection, selection, args, filter.sortOrder)?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val dateCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            if (c.moveToPosition(page * size)) {
                do {
                    val id = c.getLong(idCol)
                    result += AssetEntity(
                        id, ContentUris.withAppendedId(imagesUri, id), c.getString(nameCol), c.getLong(dateCol),
                    )
                } while (result.size < size && c.moveToNext())
            }
        }
        result
    }

    companion object {
        /** The id of the album that holds every picture. */
        const val ALL_ID = "isAll"
        const val ALL_NAME = "Recent"
    }
}
