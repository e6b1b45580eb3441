package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.contact.bean.ContactHistoryRequest
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import com.bramerel.sitcker.editor.ui.contact.bean.ContactPostRequest
import com.bramerel.sitcker.editor.ui.contact.bean.ContactUnreadResponse
import com.bramerel.sitcker.editor.ui.contact.bean.UnreadCountRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ContactUsRepository {
    private val remote = ContactUsRemoteDataSource()
    private val local = ContactUsLocalDataSource()

    suspend fun fetchContactHistoryList(request: ContactHistoryRequest): Flow<List<ContactMessage>> {
        return flow {
            runCatching {
                remote.fetchHistory(request)
            }.onSuccess {
                // Saved before emitting, so the next collection starts from this result.
                local.saveHistory(it)
                emit(it)
            }.onFailure {
                it.printStackTrace()
            }
        }.onStart {
            // Cached history is emitted before the network call, so a non-empty cache shows first.
            val cache = local.loadHistory()
            if (cache.isNotEmpty()) {
                emit(cache)
            }
        }
    }

    suspend fun postContactMessage(request: ContactPostRequest): Flow<Resource<Any?>> {
        return flow {
            runCatching {
                remote.postMessage(request)
            }.onSuccess {
                // Success carries no data, only that the post went through.
                emit(Resource.success(null))
            }.onFailure {
                it.printStackTrace()
                emit(Resource.error(it.message, null))
            }
        }
    }

    suspend fun fetchFeedbackUnreadCount(request: UnreadCountRequest): Flow<Resource<ContactUnreadResponse>> {
        return flow {
            runCatching {
                remote.fetchUnreadCount(request)
            }.onSuccess {
                emit(Resource.success(it))
            }.onFailure {
                it.printStackTrace()
                emit(Resource.error(it.message, null))
            }
        }
    }
}
