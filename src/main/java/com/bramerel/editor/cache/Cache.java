package com.bramerel.editor.cache;

/**
 * Implementations report failure with null or false. CacheImpl.put still throws for a key without
 * the "sp" or "file" prefix.
 */
public interface Cache {

    /**
     * put some thing
     *
     * @param encrypt if true need encrypt, the encryptor may failed
     */
    <T> boolean put(String key, T value, boolean encrypt);

    /**
     * get thing, null if absent
     */
    <T> T get(String key, Class valueClass);

    /**
     * get thing
     */
    <T> T get(String key, T defValue, Class valueClass);

    /**
     * if key contains
     */
    boolean contains(String key);

    /**
     * remove target by key
     */
    boolean remove(String key);
}
