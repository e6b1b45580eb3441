package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.common.Resource
import profitable.ContactHistoryParams as ContactHistoryRequest
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import profitable.ContactUsParams as ContactPostRequest
import com.bramerel.sitcker.editor.ui.contact.bean.ContactUnreadResponse
import profitable.ContactStatusParams as UnreadCountRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ContactUsRepository {
    private val remote = ContactUsRemoteDataSource()
    private val local = ContactUsLocalDataSource()

    suspend fun fetchContactHistoryList(request: ContactHistoryRequest): Flow<List<ContactMessage>> {
        return flow {
            runCatching {
                remote.fetchContactHistoryList(request)
            }.onSuccess {
                // Saved before emitting, so the next collection starts from this result.
                local.saveContactHistoryList(it)
                emit(it)
            }.onFailure {
                it.printStackTrace()
            }
        }.onStart {
            // Cached history is emitted before the network call, so a non-empty cache shows first.
            val cache = local.getContactHistoryList()
            if (cache.isNotEmpty()) {
                emit(cache)
            }
        }
    }

    suspend fun postContactMessage(request: ContactPostRequest): Flow<Resource<Any?>> {
        return flow {
            runCatching {
                remote.postContactMessage(request)
            }.onSuccess {
                // Success carries no data, only that the post went through.
                emit(Resource.success(null))
            }.onFailure {
                it.printStackTrace()
                emit(Resource.errorMessage(it.message, null))
            }
        }
    }

    suspend fun fetchFeedbackUnreadCount(request: UnreadCountRequest): Flow<Resource<ContactUnreadResponse>> {
        return flow {
            runCatching {
                remote.fetchContactUnreadCount(request)
            }.onSuccess {
                emit(Resource.success(it))
            }.onFailure {
                it.printStackTrace()
                emit(Resource.errorMessage(it.message, null))
            }
        }
    }
}
