/*
 * Runs one Google Mobile Ads interstitial load for a unit and placement and keeps its outcome for
 * InterstitialRequestRegistry. load stamps loadStartTime and calls InterstitialAd.load. On success
 * the callback builds an AdmobInterstitialBean tagged with the request id, hands it to the
 * listener, stores the ad and reports latency. On failure it reports either no-fill or another
 * error with latency, then forwards the code, message and domain. loadStartTime marks the request
 * as in flight: it is set when loading starts and zeroed once any result arrives, and isLoading
 * and the registry rely on this.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramerel.editor.ad.platform.AdConstants;
import com.bramerel.editor.ad.report.AdReporter;

public class InterstitialRequest {
    private InterstitialAd interstitialAd;
    private long loadStartTime = 0;
    private String placement;
    private String adUnitId;
    private int sortOrder;
    private String requestId;

    public InterstitialRequest(String adUnitId, String placement, String requestId, int sortOrder) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.requestId = requestId;
        this.sortOrder = sortOrder;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean hasAd() {
        return interstitialAd != null;
    }

    public boolean isLoading() {
        // With loadStartTime at zero the difference is the whole epoch time, so a finished or
        // never-started request reads false. For a request started at T, a check at T + 4000 is
        // true and a check at T + 12000 is false.
        return System.currentTimeMillis() - loadStartTime <= AdConstants.maxWaitMillis;
    }

    public void setAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        // Storing an ad also ends the in-flight window.
        this.loadStartTime = 0;
    }

    private void onAdReady(@NonNull Context context, InterstitialAd interstitialAd, String requestId, listener.AdRequestListener requestListener) {
        if (interstitialAd == null) return;
        AdmobInterstitialBean nativeAdBean = new AdmobInterstitialBean();
        // The request id becomes the bean's placementId, which onClose later passes to the
        // registry's remove.
        nativeAdBean.bind(interstitialAd, adUnitId, placement, sortOrder);
        nativeAdBean.setPlacementId(requestId);
        if (requestListener != null) {
            requestListener.onAdLoaded(context, nativeAdBean, placement, this.sortOrder);
        }
    }

    public void load(@NonNull Context context, String functionKey, @NonNull listener.AdRequestListener requestListener) {
        loadStartTime = System.currentTimeMillis();
        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                new StringBuilder().append("admob loaded successful ==").append(placement).append(" ;;").append(adUnitId);
                // The listener receives the bean before the ad is stored here, so hasAd is still
                // false during that callback.
                onAdReady(context, interstitialAd, requestId, requestListener);
                InterstitialRequest.this.interstitialAd = interstitialAd;
                // Latency is the current time minus the start stamp, or 0 if the stamp was already
                // cleared.
                AdReporter.reportLoadSuccess("admob", context, adUnitId, placement,
                        loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, functionKey);

                loadStartTime = 0;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only ERROR_CODE_NO_FILL goes to reportNoFill; every other code is reported as a
                // load failure.
                if (loadAdError != null && loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    AdReporter.reportNoFill("admob", context, adUnitId, placement,
                            loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, functionKey, loadAdError.getMessage(), loadAdError.getCode());
                } else {
                    AdReporter.reportLoadFailed("admob", context, adUnitId, placement,
                            loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, functionKey, loadAdError.getMessage(), loadAdError.getCode());
                }
                // Zeroing the stamp makes isLoading false at once. With no ad stored, the registry
                // no longer blocks a retry for this unit.
                loadStartTime = 0;

                new StringBuilder().append("admob loaded failed ==").append(placement).append(" ;;").append(adUnitId).append(";;").append("errorCode=").append(loadAdError.getCode()).append(";;").append("errorInfo==").append(loadAdError.getMessage()).append(";;").append("domain==").append(loadAdError.getDomain()).append(";;").append(String.valueOf(loadAdError.getResponseInfo()));
                if (requestListener != null) {
                    requestListener.onAdFailed(context, placement, adUnitId, loadAdError.getCode(),
                            loadAdError.getMessage(), loadAdError.getDomain());
                }
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }
    
}
