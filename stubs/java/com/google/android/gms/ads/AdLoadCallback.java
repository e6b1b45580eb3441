// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library and not rebuilt:
// only the members this app calls. It never fills: every load fails with a no-fill error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Every load of this stand-in answers here, on the main thread, as the SDK does. */
    public static void deliverNoFill(final AdLoadCallback<?> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
