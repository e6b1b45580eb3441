/*
 * Both outcomes have empty default bodies, so an implementer overrides just the one it needs and
 * ignores the other.
 */
package listener;

import android.content.Context;

import com.bramerel.editor.ad.bean.AdCacheBean;

/**
 * Result of one ad load request.
 */
public interface AdRequestListener {

    default void onAdLoaded(Context context, AdCacheBean ad, String placement, int sortOrder) {
    }

    default void onAdFailed(Context context, String placement, String adUnitId, int errorCode, String errorMsg, String domain) {
    }
}
