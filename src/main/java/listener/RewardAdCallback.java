package listener;

/**
 * The app's callback for a rewarded ad: override the events wanted.
 */
public abstract class RewardAdCallback implements adlistener.RewardAdListener {
}
