/*
 * Process-wide in-memory LruCache of strings, created lazily by double-checked locking on a
 * volatile instance.
 */
package com.bramerel.cache.storage.storage.cache;

import android.util.LruCache;

public class MemoryCache {

    private int maxMemoryKb = (int)(Runtime.getRuntime().maxMemory()/1024);
    /**
     * One eighth of the maximum heap in KB, e.g. 32768 for a 256 MiB heap; without a sizeOf
     * override, LruCache counts each entry as one toward this limit.
     */
    private int cacheSize = maxMemoryKb/8;
    private LruCache<String,String> cache = new LruCache<>(cacheSize);
    private static volatile MemoryCache instance;

    public static MemoryCache getInstance(){
        if (instance==null){
            synchronized (MemoryCache.class){
                if (instance==null){
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    public void put(String key,String data){
        if (data!=null){
            cache.put(key, data);
        }
    }

    public String get(String key) {
        return cache.get(key);
    }

    public void remove(String key) {
        cache.remove(key);
    }

}
