package events

/**
 * Opens the AI photo tab on its second page (AI Style). Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class OpenAiPhotoSecondPageEvent
