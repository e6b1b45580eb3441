package com.bramerel.cache.storage;

/**
 * Callbacks of the asynchronous StorageApi and StorageManager calls.
 */
public interface StorageCallback {

    /**
     * Receives one result. CacheStore calls it on the ExecutorHolder thread, StorageManager
     * without a delegate on the calling thread.
     */
    interface Listener<T> {
        void onResult(T value);
    }
}
