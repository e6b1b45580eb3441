/*
 * ContactUsViewModel holds the support conversation as a list in a StateFlow and changes it as
 * messages are loaded, sent, retried or removed. fetchContactMessages replaces the list with a
 * fixed tip followed by the server history. postTextMessage and postImageMessage append the user's
 * message at once, then send it through sendChatRequest; success appends an automatic reply and an
 * error marks the message with state 2. Images are first passed through obtainUploadUrl, which
 * compresses and uploads the file and returns its server URL. Each change copies the current list,
 * edits the copy and emits it, so collectors always receive a new list.
 */
package com.bramerel.sitcker.editor.ui.contact.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.common.util.DeviceInfoUtils as DeviceUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.contact.bean.ContactMessage
import com.bramerel.sitcker.editor.ui.contact.bean.ContactTopic
import com.bramerel.sitcker.editor.ui.contact.repository.ContactUsRepository
import com.bramerel.sitcker.editor.ui.contact.repository.UploadPhotoRepository
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageCompressor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import profitable.ContactUsParams as ChatRequest
import profitable.ContactHistoryParams as ContactRequest
import profitable.AddContactMessage as MessagePart
import profitable.UploadPhotoParams as UploadPhotoRequest

class ContactUsViewModel : ViewModel() {
    /**
     * Passed as both size limits to compressImageIfNeeded for every image upload, whether first
     * sent or resent.
     */
    private val maxFileSize = 1200
    /**
     * The device id serves as the conversation id, so history and new messages are tied to this
     * device.
     */
    private val conversationId = DeviceUtils.getDeviceId(BaseApplication.appContext)
    private val contactUsRepository = ContactUsRepository()
    private val uploadPhotoRepository = UploadPhotoRepository()

    private val messagesFlow = MutableStateFlow<List<ContactMessage>>(emptyList())
    val messages: StateFlow<List<ContactMessage>> = messagesFlow.asStateFlow()

    // The names the contact screen calls these by.
    fun messages() = messages
    fun loadMessages() = fetchContactMessages()
    suspend fun sendText(text: String) = postTextMessage(text)
    suspend fun sendImage(path: String) = postImageMessage(path)
    fun onMessageClick(message: ContactMessage) = resendMessage(message)
    fun onMessageLongClick(message: ContactMessage) = cancelMessage(message)

    /**
     * Gets an upload target, compresses the file on the IO dispatcher, uploads it and returns the
     * target's fileUrl. A failed or null token result, or an upload that fails or reports false,
     * ends at the bare throw below; callers wrap this in runCatching and mark the message as
     * failed.
     */
    private suspend fun obtainUploadUrl(filePath: String, maxSize: Int): String {
        val uploadPhotoRequest = UploadPhotoRequest()
        uploadPhotoRequest.businessType = "feedback"
        uploadPhotoRequest.suffixName = ".png"

        val uploadTokenResult = runCatching { uploadPhotoRepository.getUploadPhotoUrl(uploadPhotoRequest) }
        if (uploadTokenResult.isSuccess) {
            uploadTokenResult.getOrNull()?.let {
                // Shrink the image off the main thread before uploading it
                val uploadFile = withContext(Dispatchers.IO) {
                    ImageCompressor.compressImageIfNeeded(filePath, maxSize, maxSize)
                }
                // check turns a false upload result into an exception, so runCatching records it
                // as a failure.
                val uploadResult = runCatching { check(uploadPhotoRepository.uploadPhotoSuspend(it.uploadUrl, uploadFile)) }
                if (uploadResult.isSuccess) {
                    return it.fileUrl
                }
            }
        }
        throw Exception()
    }

    /**
     * Launches its own coroutine, so the change is applied after the caller carries on, not before
     * it returns. Every message with a matching id gets a copy with the new state; the code uses 0
     * while resending, 1 once a resend succeeds and 2 on failure.
     */
    private fun updateMessageState(messageId: Long, state: Int) {
        viewModelScope.launch {
            val newMessages = messagesFlow.value.toMutableList()
            newMessages.forEachIndexed { index, message ->
                if (message.messageId == messageId) {
                    newMessages[index] = message.copy(messageId = message.messageId, state = state)
                }
            }
            messagesFlow.emit(newMessages)
        }
    }

    /**
     * Appends an automatic assistant reply with a localized text; its id comes from the current
     * millisecond clock, as user messages' ids do, and commentTime is in seconds.
     */
    private fun insertWaitMessage() {
        viewModelScope.launch {
            val waitMessage = ContactMessage().apply {
                messageId = System.currentTimeMillis()
                text = BaseApplication.appContext.getString(R.string.contact_us_feedback_auto_reply)
                messageType = "assistant"
                isAuto = true
                commentTime = System.currentTimeMillis() / 1000
            }

            val newMessages = messagesFlow.value.toMutableList()
            newMessages.add(waitMessage)

            messagesFlow.emit(newMessages)
        }
    }

    /**
     * Same as insertWaitMessage but uses the topic's reply as the text.
     */
    private fun insertTopicMessage(topic: ContactTopic) {
        viewModelScope.launch {
            val topicMessage = ContactMessage().apply {
                messageId = System.currentTimeMillis()
                text = topic.reply
                messageType = "assistant"
                isAuto = true
                commentTime = System.currentTimeMillis() / 1000
            }

            val newMessages = messagesFlow.value.toMutableList()
            newMessages.add(topicMessage)

            messagesFlow.emit(newMessages)
        }
    }

    /**
     * Wraps one message part in a request with the device conversation id; callers react to each
     * Resource status the returned flow emits.
     */
    private suspend fun sendChatRequest(part: MessagePart): Flow<Resource<Any?>> {
        val chatRequest = ChatRequest().apply {
            conversationId = this@ContactUsViewModel.conversationId
            messages.add(part)
        }
        return contactUsRepository.postContactMessage(chatRequest)
    }

    /**
     * Each history emission rebuilds the whole list, so local messages not in the server history
     * are dropped from the shown list.
     */
    fun fetchContactMessages() {
        viewModelScope.launch {
            contactUsRepository.fetchContactHistoryList(ContactRequest(conversationId))
                .collect { chatHistory ->
                    val newMessages = mutableListOf<ContactMessage>()

                    // Fixed tip shown at the top of the conversation
                    val firstMessage = ContactMessage().apply {
                        // The fixed id -1 cannot clash with the clock-based ids of other messages,
                        // and no commentTime is set for this tip.
                        messageId = -1L
                        text = BaseApplication.appContext.getString(R.string.contact_us_feedback_tip)
                        isAuto = true
                        messageType = "assistant"
                    }

                    newMessages.add(firstMessage)
                    newMessages.addAll(chatHistory)
                    messagesFlow.emit(newMessages)

                    // Records when history was last loaded, in seconds.
                    CacheStorage.put("sp_key_contact_last_message_time", System.currentTimeMillis() / 1000)
                }
        }
    }

    /**
     * Matches by equals; if the message is no longer in the list, nothing is emitted.
     */
    fun cancelMessage(message: ContactMessage) {
        viewModelScope.launch {
            val newMessages = messagesFlow.value.toMutableList()
            if (newMessages.contains(message)) {
                newMessages.remove(message)
                messagesFlow.emit(newMessages)
            }
        }
    }

    /**
     * A blank image means a text message; otherwise the image is uploaded again unless it already
     * holds an http URL. The message keeps its original id, so every state update targets the same
     * list entry.
     */
    fun resendMessage(message: ContactMessage) {
        viewModelScope.launch {
            val currentMessages = messagesFlow.value
            // Queued in a separate coroutine, so state 0 may be emitted after the request has
            // already started.
            updateMessageState(message.messageId, 0)
            val part = MessagePart()
            if (message.image.isBlank()) {
                part.text = message.text
                sendChatRequest(part).collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            updateMessageState(message.messageId, 1)
                            insertWaitMessage()
                        }

                        Status.ERROR -> {
                            updateMessageState(message.messageId, 2)
                        }

                        else -> {}
                    }
                }
            } else {
                runCatching {
                    // Images already on the server are sent again as they are
                    if (message.image.startsWith("http")) {
                        message.image
                    } else {
                        obtainUploadUrl(message.image, maxFileSize)
                    }
                }.onSuccess { fileUrl ->
                    part.image = fileUrl
                    sendChatRequest(part).collect {
                        when (it.status) {
                            Status.SUCCESS -> {
                                updateMessageState(message.messageId, 1)
                                insertWaitMessage()
                            }

                            Status.ERROR -> {
                                updateMessageState(message.messageId, 2)
                            }

                            else -> {}
                        }
                    }
                }.onFailure {
                    updateMessageState(message.messageId, 2)
                }
            }
        }
    }

    /**
     * The message id is the send time in milliseconds and commentTime is that time in seconds,
     * e.g. now = 5123 gives commentTime 5. Because this is a suspend function, the caller waits
     * through the upload and the whole request flow.
     */
    suspend fun postImageMessage(path: String) {
        val part = MessagePart()
        val now = System.currentTimeMillis()

        val newMessage = ContactMessage().apply {
            messageId = now
            image = path
            commentTime = now / 1000
            messageType = "user"
        }

        val newMessages = messagesFlow.value.toMutableList()
        // plus returns a new list with the message appended; newMessages itself keeps only the
        // earlier messages.
        messagesFlow.emit(newMessages.plus(newMessage))

        newMessages.filter { !it.isAuto }.any { it.isReviewed }

        // A failed upload never reaches the request; the message is marked as failed by its id.
        runCatching {
            obtainUploadUrl(path, maxFileSize)
        }.onSuccess { mediaUrl ->
            part.image = mediaUrl

            sendChatRequest(part).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        insertWaitMessage()
                    }

                    Status.ERROR -> {
                        updateMessageState(now, 2)
                    }

                    else -> {}
                }
            }
        }.onFailure {
            updateMessageState(now, 2)
        }
    }

    /**
     * Shows the text at once, then waits while the request flow is collected. On success only the
     * automatic reply is added and the message's own state is not changed; on error its state
     * becomes 2 so the screen can offer a resend.
     */
    suspend fun postTextMessage(text: String) {
        val part = MessagePart().apply {
            this.text = text
        }

        val now = System.currentTimeMillis()

        val newMessage = ContactMessage().apply {
            messageId = now
            commentTime = now / 1000
            messageType = "user"
            this.text = text
        }

        val newMessages = messagesFlow.value.toMutableList()

        messagesFlow.emit(newMessages.plus(newMessage))

        sendChatRequest(part).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    insertWaitMessage()
                }

                Status.ERROR -> {
                    updateMessageState(now, 2)
                }

                else -> {}
            }
        }
    }
}
