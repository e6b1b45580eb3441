/*
 * Counts AI art uses as an int in CacheStorage, starting at 0. increment reads the value and
 * writes it back plus one, and isLimitReached turns true once 3 uses are stored.
 */
package com.bramerel.sitcker.editor.utils

import com.bramerel.cache.storage.StorageManager as CacheStorage

/**
 * 记录 AI 艺术功能的使用次数。
 */
object AiArtCounter {

    fun isEnabled(): Boolean = true

    fun increment() {
        CacheStorage.putInt("sp_key_ai_art_count", CacheStorage.getInt("sp_key_ai_art_count", 0) + 1)
    }

    fun limit(): Int = 3

    fun usedTimes(): Int = CacheStorage.getInt("sp_key_ai_art_count", 0)

    fun isLimitReached(): Boolean = usedTimes() >= limit()

}
