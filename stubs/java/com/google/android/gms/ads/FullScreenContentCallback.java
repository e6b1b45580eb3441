// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library and not rebuilt:
// only the members this app calls. It never fills: every load fails with a no-fill error.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
