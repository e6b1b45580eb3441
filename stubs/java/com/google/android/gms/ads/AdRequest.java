// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), not the real library and not rebuilt:
// only the members this app calls. It never fills: every load fails with a no-fill error.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's error code for an internal error. */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
