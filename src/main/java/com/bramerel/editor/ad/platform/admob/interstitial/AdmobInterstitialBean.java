/*
 * Wraps one loaded Google Mobile Ads interstitial so it can be shown, reported and reused. show
 * accepts only an Activity context and passes it to showAd, which installs full-screen and
 * paid-event callbacks that report each event through AdReporter and then forward it to the
 * optional listener. Those callbacks write showStartTime and clickTime, which become the show and
 * click-away durations. When the ad is closed without a click, onClose frees the unit's registry
 * entry and re-caches the same ad as an ExpiredInterstitialBean. isAvailable limits normal use to
 * the cloud-configured cache duration, counted from the loadTime that bind stamps.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramerel.editor.ad.manager.AdCacheManager;
import com.bramerel.editor.ad.report.AdReporter;
import com.bramerel.editor.helper.ForegroundTracker;

import java.util.Objects;

public class AdmobInterstitialBean extends com.bramerel.editor.ad.bean.AdCacheBean<listener.AdShowListener, InterstitialAd> {

    private void showAd(Activity activity, String functionKey, listener.AdShowListener fdAdStatusListener) {
        // A null activity throws NullPointerException here; a null ad instead returns silently
        // without any listener callback.
        Objects.requireNonNull(activity);
        if (ad != null) {
            // Clearing both timestamps keeps a click or show time from an earlier display out of
            // this display's durations.
            clickTime = 0;
            showStartTime = 0;
            // Callbacks are installed before ad.show so the first showed or failed event is not
            // missed.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AdReporter.reportShowFailed("admob", activity.getApplicationContext(), adUnitId, placement, placementId, String.valueOf(getPriority()),
                            functionKey, adError.getCode(), adError.getMessage());
                    if (fdAdStatusListener != null) {
                        fdAdStatusListener.onAdShowFailed(placementId, placement, adUnitId, adError.getCode(), adError.getMessage());
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Duration is measured only after a recorded show that lies in the past: shown
                    // at 1000 and dismissed at 6000 reports 5000 ms. Otherwise the field's earlier
                    // value is reported, which is zero if it was never set.
                    if (showStartTime > 0 && showStartTime < System.currentTimeMillis()) {
                        showDuration = System.currentTimeMillis() - showStartTime;
                    }
                    AdReporter.reportClose("admob", activity.getApplicationContext(), adUnitId, placement, getPlacementId(), String.valueOf(getPriority()), showDuration, functionKey);
                    if (fdAdStatusListener != null) {
                        fdAdStatusListener.onAdDismissed(placementId, placement, adUnitId);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    showStartTime = System.currentTimeMillis();
                    AdReporter.reportShow("admob", activity.getApplicationContext(), adUnitId, placement, getPlacementId(), String.valueOf(getPriority()), functionKey);
                    if (fdAdStatusListener != null) {
                        fdAdStatusListener.onAdShowed(placementId, placement, adUnitId);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    clickTime = System.currentTimeMillis();
                    AdReporter.reportClick("admob", activity.getApplicationContext(), adUnitId, placement, placementId, String.valueOf(getPriority()), functionKey);
                    if (fdAdStatusListener != null) {
                        fdAdStatusListener.onClicked(placementId, placement, adUnitId);
                    }
                    // Registers a foreground listener on the application so the time spent away
                    // after the click can be measured when the user returns.
                    ForegroundTracker.register(activity.getApplication(), new ForegroundTracker.Listener() {
                        @Override
                        public void onBackground() {

                        }

                        @Override
                        public void onForeground(Activity activity) {
                            // Uses the activity that comes back to the foreground. clickTime is
                            // reset so only one duration is reported per click, and then the
                            // listener removes itself.
                            if (clickTime > 0 && System.currentTimeMillis() > clickTime) {
                                com.bramerel.editor.ad.report.AdReporter.reportClickDuration("admob", activity.getApplicationContext(), adUnitId, placement, placementId, String.valueOf(getPriority()), functionKey, System.currentTimeMillis() - clickTime);
                                clickTime = 0;
                            }
                            ForegroundTracker.unregister(activity.getApplication());
                        }
                    });
                }
            });
            ad.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    AdReporter.reportPaidEvent("admob", activity.getApplicationContext(), adUnitId, functionKey, placement, placementId, String.valueOf(getPriority()), adValue, ad.getResponseInfo());
                }
            });
            // Showing on a destroyed or finishing activity is skipped. Any exception or error
            // thrown by the show call is caught, printed and reported as a show failure.
            try {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    ad.show(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyShowFailed(activity, functionKey, fdAdStatusListener, e.toString());
            } catch (Throwable e) {
                e.printStackTrace();
                notifyShowFailed(activity, functionKey, fdAdStatusListener, e.toString());
            }
        }
    }

    @Override
    public void onClose(Context context, boolean isClicked) {
        // Removal happens only when the registry's current request id equals this bean's
        // placementId, the request id it was loaded under, so a newer request for the unit
        // survives.
        InterstitialRequestRegistry.remove(getAdUnitId(), placementId);
        if (isClicked) return;
        if (ad == null) return;
        // Only an unclicked close with a live ad reaches here. The same InterstitialAd object
        // moves into the expired copy, which then follows its one-day availability rule instead of
        // the cache duration.
        ExpiredInterstitialBean adBean = new ExpiredInterstitialBean();
        adBean.copyFrom(this);
        AdCacheManager.getInstance().addToCache(context, adBean);
    }

    @Override
    public boolean isAvailable(Context context) {
        if (!super.isAvailable(context)) {
            return false;
        }
        if (ad == null) {
            return false;
        }
        // Age in milliseconds since bind must not exceed the cloud cache duration: an ad loaded at
        // T with a duration of 3600000 stays available until T + 3600000.
        return System.currentTimeMillis() - loadTime <= com.bramerel.editor.cloud.CloudConfigManager.getInstance().getCacheDuration();
    }

    @Override
    public void show(Context activity, String functionKey, listener.AdShowListener fdAdStatusListener) {
        if (activity instanceof Activity) {
            showAd((Activity) activity, functionKey, fdAdStatusListener);
        } else {
            // An application or service context ends here, because InterstitialAd.show takes an
            // Activity.
            throw new ClassCastException("Ad show must use activity context");
        }
    }

    public void bind(InterstitialAd interstitialAd, String adId, String paramsConfigKey, int postion) {
        this.adUnitId = adId;
        this.placement = paramsConfigKey;
        this.sortIndex = postion;
        // InterstitialRequest calls bind from its load callback, so age counts from load
        // completion.
        loadTime = System.currentTimeMillis();
        ad = interstitialAd;
    }

    private void notifyShowFailed(Activity activity, String functionKey, listener.AdShowListener fdAdStatusListener, String message) {
        // Exceptions from show carry no AdError, so the SDK's internal-error code is reported with
        // the exception text as the message.
        int code = AdRequest.ERROR_CODE_INTERNAL_ERROR;
        AdReporter.reportShowFailed("admob", activity.getApplicationContext(), adUnitId, placement, placementId, String.valueOf(getPriority()),
                functionKey, code, message);
        if (fdAdStatusListener != null) {
            fdAdStatusListener.onAdShowFailed(placementId, placement, adUnitId, code, message);
        }
    }

    /**
     * Epoch milliseconds of the current display's start; zero until onAdShowedFullScreenContent
     * fires.
     */
    private long showStartTime;
    private long showDuration;
    /**
     * Epoch milliseconds of the last click; zero when no click duration is pending.
     */
    private long clickTime;

}
