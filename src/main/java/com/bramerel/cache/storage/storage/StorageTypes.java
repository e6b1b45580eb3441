/*
 * Names the two storage kinds as string tags, "sp" and "file".
 */
package com.bramerel.cache.storage.storage;

public class StorageTypes {
    public static final String SP_TYPE="sp";
    public static final String FILE_TYPE="file";
}
