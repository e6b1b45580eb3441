package adlistener;

import android.content.Context;

import com.bramerel.editor.ad.bean.AdCacheBean;

/**
 * Listener of a manager's load results. The manager notifies onShown (an ad is ready) and onLoaded
 * (a load status); they hand on to onAdLoaded and onAdLoadFailed, which the handler overrides.
 */
public interface AdLoadListener extends listener.AdLoadListener {

    default void onShown(Context context, AdCacheBean ad, String placementId, int status) {
        onAdLoaded(context, ad, placementId, status);
    }

    default void onLoaded(Context context, String placement, String adUnitId, int status, String msg, String domain) {
        onAdLoadFailed(context, placement, adUnitId, status, msg, domain);
    }

    default void onAdLoadFailed(Context context, String placement, String adUnitId, int errorCode, String errorMsg, String domain) {
    }
}
