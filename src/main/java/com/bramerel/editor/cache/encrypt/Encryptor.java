/*
 * Contract for turning a keyed string value into ciphertext and back.
 */
package com.bramerel.editor.cache.encrypt;

public interface Encryptor {
    String encrypt(String key, String value) throws Exception;

    boolean isAvailable();

    String decrypt(String key, String value) throws Exception;
}
