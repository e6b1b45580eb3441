package adlistener;

import android.content.Context;

import com.bramerel.editor.ad.bean.AdCacheBean;

/**
 * Told when a rewarded ad has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded(Context context, AdCacheBean ad, String placementId, int showSource);
}
