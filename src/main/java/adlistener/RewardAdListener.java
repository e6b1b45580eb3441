package adlistener;

/**
 * Show listener of a rewarded ad, as the handler passes it to the reward managers.
 */
public interface RewardAdListener extends AdShowListener, listener.RewardShowListener {
}
