package consent;

import android.content.Context;

import com.bramerel.editor.cache.CacheManager;

/**
 * Keeps the last consent answer (whether ads may be requested) in the cache.
 */
public class ConsentStore {
    static final String KEY_CAN_REQUEST_ADS = "sp_key_consent_can_request_ads";

    public static void save(Context context, boolean canRequestAds) {
        CacheManager.put(KEY_CAN_REQUEST_ADS, canRequestAds);
    }
}
