package events

/**
 * Opens the all-tools tab. Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class OpenAllToolsEvent
