package listener;

/**
 * Show events of a rewarded ad: the show events plus the reward (onRewarded hands on to
 * onAdRewarded) and the end of the video.
 */
public interface RewardShowListener extends AdShowListener {

    default void onRewarded(String scene, String platform, String unitId) {
        onAdRewarded(scene, platform, unitId);
    }

    default void onAdRewarded(String scene, String platform, String unitId) {
    }

    default void onVideoComplete(String scene, String platform, String unitId) {
    }
}
