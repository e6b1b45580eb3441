package events

/**
 * Opens the AI photo tab on its first page (AI Photo). Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class OpenAiPhotoFirstPageEvent
