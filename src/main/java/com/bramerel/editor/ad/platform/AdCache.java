/*
 * Keeps one process-wide map from ad unit id to ad object behind a lazily created singleton. The
 * map itself is created on the first put.
 */
package com.bramerel.editor.ad.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdCache<T> {
    private static AdCache instance;
    private Map<String, T> cache;

    public synchronized static AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;
    }

    public void put(String adUnitId, T ad) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        // First write wins: a later put for an id already present leaves the stored ad unchanged.
        if (cache.containsKey(adUnitId)) {
            return;
        }
        cache.put(adUnitId, ad);
    }

    /**
     * Returns null both before any put and for an unknown id; the context argument is not read.
     */
    public T get(Context context, String adUnitId) {
        if (cache == null) {
            return null;
        }
        if (cache.containsKey(adUnitId)) {
            return cache.get(adUnitId);
        }
        return null;
    }

}
