/*
 * Loads admob interstitials for one configured unit. loadAd hands the unit id and function key to
 * an inner Loader, which consults InterstitialRequestRegistry to skip units that are already
 * loading or that hold a loaded ad. It then starts a new request, notifies the status listener and
 * reports the load start.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class AdmobInterstitialLoader extends com.bramerel.editor.ad.platform.AdLoader {
    private Loader loader = new Loader();
    private listener.AdStatusListener statusListener;

    AdmobInterstitialLoader() {}

    @Override
    public void setAdStatusListener(listener.AdStatusListener adStatusListener) {
        statusListener = adStatusListener;
    }

    @Override
    public void loadAd(@NonNull Context context, listener.AdRequestListener requestListener, String functionKey) {
        loader.load(context, getAdUnitId(), functionKey, requestListener);
    }

    private class Loader {
        private void load(@NonNull Context context, String adUnitId, String functionKey, @NonNull listener.AdRequestListener requestListener) {
            // A new request id is made on each call. It becomes the loaded bean's placementId and
            // later lets registry removal tell this request apart from newer ones.
            String requestId = UUID.randomUUID().toString();
            // An empty unit id or a null context returns without calling the request listener.
            if (TextUtils.isEmpty(adUnitId) || context == null) {
                return;
            }
            if (InterstitialRequestRegistry.isLoading(adUnitId)) {
                new StringBuilder().append("admob is loading==").append(getPlacement()).append(" ;;").append(adUnitId);
                return;
            }
            // A loaded ad stays registered until its bean closes, so no second load starts for
            // that unit before then.
            if (InterstitialRequestRegistry.isLoaded(adUnitId)) {
                new StringBuilder().append("admob is loaded==").append(getPlacement()).append(" ;;").append(adUnitId);
                return;
            }
            InterstitialRequest adLoader = InterstitialRequestRegistry.create(adUnitId, getPlacement(), requestId, sortOrder);
            try {
                // If load throws, the throwable is printed and the start notification and report
                // are skipped. The new registry entry still blocks loads for the wait window.
                adLoader.load(context, functionKey, requestListener);
                if (AdmobInterstitialLoader.this.statusListener != null) {
                    AdmobInterstitialLoader.this.statusListener.onLoadStart(context, getPlacement(), getAdUnitId());
                }
                com.bramerel.editor.ad.report.AdReporter.reportLoadStart("admob", context, getAdUnitId(), getPlacement(), requestId, functionKey);
                new StringBuilder().append("admob start load==").append(getPlacement()).append(" ;;").append(adUnitId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
