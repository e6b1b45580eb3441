/*
 * Holds fixed build settings: a false debug flag, the library package name and the release build
 * type.
 */
package com.bramerel.cache.storage;

public final class StorageConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.bramerel.cache.storage";

    public static final String BUILD_TYPE = "release";
}
