package events

/**
 * Opens the AI hair template list. Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class OpenAiHairEvent
