package listener;

import android.content.Context;

/**
 * Told when a loader starts loading an ad unit.
 */
public interface AdStatusListener {
    void onLoadStart(Context context, String placement, String adUnitId);
}
