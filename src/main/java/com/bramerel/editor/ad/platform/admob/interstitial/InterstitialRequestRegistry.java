/*
 * Holds a static map from ad unit id to the latest InterstitialRequest, created on the first
 * create. Loaders ask it whether a unit is loading or loaded before they start another request.
 */
package com.bramerel.editor.ad.platform.admob.interstitial;

import java.util.HashMap;
import java.util.Map;

public class InterstitialRequestRegistry {

    public static Map<String, InterstitialRequest> loaders;

    public static boolean isLoaded(String adUnitId) {
        InterstitialRequest adLoader = find(adUnitId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.hasAd();
    }

    public static void remove(String placementConfigKey, String desc) {
        if (loaders == null) {
            return;
        }
        if (!loaders.containsKey(placementConfigKey)) return;
        InterstitialRequest loader = loaders.get(placementConfigKey);
        // The entry is removed only when its request id is null or equals desc. A close for
        // request "a" therefore leaves a newer request "b" in place.
        if (loader.getRequestId() != null && !loader.getRequestId().equals(desc)) {
            return;
        }
        loaders.remove(placementConfigKey);
    }

    static InterstitialRequest find(String adUnit) {
        if (loaders == null) {
            return null;
        }
        return loaders.get(adUnit);
    }

    public static InterstitialRequest create(String adUnitId, String placement, String requestId, int sortOrder) {
        if (loaders == null) {
            loaders = new HashMap<>();
        } else {
            // Any older entry for the same unit is dropped, so the new request replaces it
            // whatever its state.
            loaders.remove(adUnitId);
        }
        InterstitialRequest adLoader = new InterstitialRequest(adUnitId, placement, requestId, sortOrder);
        loaders.put(adUnitId, adLoader);
        return adLoader;
    }

    public static boolean isLoading(String adUnit) {
        InterstitialRequest adLoader = find(adUnit);
        if (adLoader == null) {
            return false;
        }
        return adLoader.isLoading();
    }

}
