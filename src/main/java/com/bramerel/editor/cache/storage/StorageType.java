/*
 * String constants naming storage kinds: shared preferences or a file.
 */
package com.bramerel.editor.cache.storage;

public class StorageType {
    public static final String SP = "sp";
    public static final String FILE = "file";
}
