package eiger

/**
 * Posted when the user goes back to the main screen from a result page. Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class BackToMainEvent
