package consent;

/**
 * The consent answer of this run: whether ads may be requested.
 */
public class ConsentState {
    private static volatile boolean canRequestAds;

    public static void update(boolean canRequestAds) {
        ConsentState.canRequestAds = canRequestAds;
    }
}
