/*
 * Declares a final class whose private constructor blocks instantiation. It has no other members.
 */
package com.bramerel.cache.storage;

public final class StorageUtils {
    private StorageUtils() {
    }
}
