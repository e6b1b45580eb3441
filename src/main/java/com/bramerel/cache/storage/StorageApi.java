/*
 * Declares the storage contract: typed reads with an optional default, writes with a force flag,
 * existence checks and removal. Each operation is either synchronous or reports through a
 * StorageCallback.Listener.
 */
package com.bramerel.cache.storage;

/**
 * the storageApi
 */
public interface StorageApi {


    <T> void getAsync(String key, T def, Class valueClass, StorageCallback.Listener<T> listener);

    <T> void getAsync(String key, Class valueClass, StorageCallback.Listener<T> listener);

    <T> void putAsync(String key, T value, boolean force, StorageCallback.Listener<Boolean> listener);

    boolean contains(String key);

    void containsAsync(String key, StorageCallback.Listener<Boolean> listener);

    <T> T get(String key, T def, Class valueClass);

    <T> T get(String key, Class valueClass);

    boolean remove(String key);

    <T> boolean put(String key, T value, boolean force);
}
