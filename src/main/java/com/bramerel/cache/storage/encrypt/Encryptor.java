package com.bramerel.cache.storage.encrypt;

/**
 * encrypt protocol
 */
public interface Encryptor {

    /**
     * If Crypto is available
     */
    boolean isAvailable();

    /**
     * 对元素进行编码
     *
     * @param key   key
     * @param value value
     * @return encode string
     */
    String encrypt(String key, String value) throws Exception;

    /**
     * 对元素进行解码
     *
     * @param key          key
     * @param base64String base64 string
     * @return decode string
     */
    String decrypt(String key, String base64String) throws Exception;
}
