package listener;

import android.content.Context;

/**
 * A load request's listener that also hears load status; a failed request is a load status.
 */
public interface AdLoadListener extends AdRequestListener {

    default void onLoadStatus(Context context, String placement, String adUnitId, int status, String msg, String domain) {
    }

    @Override
    default void onAdFailed(Context context, String placement, String adUnitId, int errorCode, String errorMsg, String domain) {
        onLoadStatus(context, placement, adUnitId, errorCode, errorMsg, domain);
    }
}
