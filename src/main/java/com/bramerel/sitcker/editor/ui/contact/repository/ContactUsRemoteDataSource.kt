package com.bramerel.sitcker.editor.ui.contact.repository

import com.bramerel.sitcker.editor.http.HttpClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.ResponseUtils
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import com.bramerel.sitcker.editor.ui.contact.bean.ContactUnreadResponse
import profitable.ContactHistoryRequest
import profitable.ContactPostRequest
import profitable.ContactUnreadRequest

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
        // The unwrapped result is passed on untyped as Any?, so callers get no typed value from a
        // post.
        return ResponseUtils.unwrap(HttpClient.api().postContactMessage(RequestContent.from(request)))
    }

    /**
     * 获取联系历史列表
     * @return 返回联系历史列表
     */
    suspend fun fetchContactHistoryList(
        request: ContactHistoryRequest,
    ): List<ContactMessage> {
        // Only the messages list from the unwrapped payload reaches callers; any other fields are
        // dropped here.
        val data = ResponseUtils.unwrap(HttpClient.api().fetchContactHistory(RequestContent.from(request)))
        return data.messages
    }

    /**
     * Returns the unwrapped unread response whole, without picking fields.
     */
    suspend fun fetchContactUnreadCount(
        request: ContactUnreadRequest,
    ): ContactUnreadResponse {
        return ResponseUtils.unwrap(HttpClient.api().fetchContactUnreadCount(RequestContent.from(request)))
    }
}
