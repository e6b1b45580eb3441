/*
 * Reads and writes the contact history list in local cache storage, running each call on the IO
 * dispatcher so it can be called from any coroutine.
 */
package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ContactUs 本地数据源
 */
class ContactUsLocalDataSource {

    /**
     * 获取本地缓存的联系历史列表
     */
    suspend fun getContactHistoryList(): List<ContactMessage> = withContext(Dispatchers.IO) {
        CacheStorage.getList(
            "file_key_contact_history",
            emptyList(),
            ContactMessage::class.java
        )
    }

    /**
     * 保存联系历史列表到本地缓存
     */
    suspend fun saveContactHistoryList(history: List<ContactMessage>) {
        withContext(Dispatchers.IO) {
            // Uses the same key as getContactHistoryList, which is what lets saved history be read
            // back.
            CacheStorage.putList("file_key_contact_history", history)
        }
    }
}
