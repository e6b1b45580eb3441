package com.bramerel.sticker.editor.base.utils.photo_manager.core.entity

import java.io.Serializable

/**
 * One album of the device's pictures: its MediaStore bucket id (or the all-pictures id), its
 * name, how many pictures it holds and the media type it was listed for.
 */
data class AssetPathEntity(
    val id: String,
    val name: String,
    val assetCount: Int,
    val typeInt: Int,
) : Serializable
