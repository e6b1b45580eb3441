package listener;

/**
 * Show events of one ad. The ad beans, the managers and the app's callers name the same events
 * differently, so every spelling is here as a default method, and each one hands on to the next
 * spelling of the same event (shown: onAdShowed, onShown, onShow, onAdShown; closed: onAdDismissed,
 * onClosed, onClose, onAdClosed; clicked: onClicked, onClick, onAdClicked). A listener overrides
 * the spelling it uses and hears the event whichever earlier spelling the sender calls.
 */
public interface AdShowListener {

    default void onAdShowed(String scene, String platform, String unitId) {
        onShown(scene, platform, unitId);
    }

    default void onShown(String scene, String platform, String unitId) {
        onShow(scene, platform, unitId);
    }

    default void onShow(String scene, String platform, String unitId) {
        onAdShown(scene, platform, unitId);
    }

    default void onAdShown(String scene, String platform, String unitId) {
    }

    default void onAdDismissed(String scene, String platform, String unitId) {
        onClosed(scene, platform, unitId);
    }

    default void onClosed(String scene, String platform, String unitId) {
        onClose(scene, platform, unitId);
    }

    default void onClose(String scene, String platform, String unitId) {
        onAdClosed(scene, platform, unitId);
    }

    default void onAdClosed(String scene, String platform, String unitId) {
    }

    default void onClicked(String scene, String platform, String unitId) {
        onClick(scene, platform, unitId);
    }

    default void onClick(String scene, String platform, String unitId) {
        onAdClicked(scene, platform, unitId);
    }

    /**
     * The click with the zone that was clicked; the zone is dropped.
     */
    default void onAdClick(String scene, String platform, String unitId, int zone) {
        onAdClicked(scene, platform, unitId);
    }

    default void onAdClicked(String scene, String platform, String unitId) {
    }

    /**
     * The show call started, before the ad is on screen.
     */
    default void onShowStart(String scene, String platform, String unitId) {
    }

    default void onAdShowFailed(String scene, String platform, String unitId, int errorCode, String errorMsg) {
    }

    default void onAdLoadFailed(String scene, String platform, String unitId) {
    }
}
