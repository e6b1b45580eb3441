package com.bramerel.sticker.editor.base.utils.photo_manager.core.entity

import android.net.Uri

/** One picture of an album: its MediaStore id, content uri, name and when it was added. */
data class AssetEntity(
    val id: Long,
    val uri: Uri,
    val displayName: String?,
    val dateAdded: Long,
)
