/*
 * Sends contact messages and fetches contact history and unread counts from the server. Each
 * method wraps its request with RequestContent.withCommon, calls the matching ApiClient service
 * endpoint and returns the unwrapped reply, catching nothing itself.
 */
package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import com.bramerel.sitcker.editor.ui.contact.bean.ContactUnreadResponse
import profitable.ContactHistoryParams as ContactHistoryRequest
import profitable.ContactUsParams as ContactPostRequest
import profitable.ContactStatusParams as ContactUnreadRequest

/**
 * ContactUs 远程数据源
 */
class ContactUsRemoteDataSource {

    /**
     * 发送联系消息
     */
    suspend fun postContactMessage(
        request: ContactPostRequest,
    ): Any? {
        // Returned as Any?, so callers get no typed payload from a send.
        return ApiClient.service.chatQa(RequestContent.withCommon(request)).unwrap()
    }

    /**
     * 获取联系历史列表
     * @return 返回联系历史列表
     */
    suspend fun fetchContactHistoryList(
        request: ContactHistoryRequest,
    ): List<ContactMessage> {
        val data = ApiClient.service.chatQaList(RequestContent.withCommon(request)).unwrap()
        // Only the messages list of the reply is returned.
        return data.messages
    }

    suspend fun fetchContactUnreadCount(
        request: ContactUnreadRequest,
    ): ContactUnreadResponse {
        return ApiClient.service.chatQaUnread(RequestContent.withCommon(request)).unwrap()
    }
}
