package eiger

/**
 * Posted when the home button of the template home banner is tapped. Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class HomeEvent
