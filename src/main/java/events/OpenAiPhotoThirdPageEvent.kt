package events

/**
 * Opens the AI photo tab on its third page (Collage). Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class OpenAiPhotoThirdPageEvent
