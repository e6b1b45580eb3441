package events

/**
 * Posted when the upgrade banner is tapped. Posted on [com.bramerel.sitcker.editor.event.EventBus].
 */
class UpgradeClickEvent
