package listener;

/**
 * The app's callback for an ad shown through the reward path: override the events wanted.
 */
public abstract class AdShowCallback implements adlistener.RewardAdListener {
}
