/*
 * Holds one deserialized stored record: the stored text, whether it is encrypted, a kind character
 * and two types. CacheImpl hands the whole record to the parser so the value can be rebuilt.
 */
package com.bramerel.editor.cache;

public final class CacheEntry {
    public final boolean encrypted;
    public final String value;
    public final Class<?> valueType;
    public final Class<?> extraType;
    public final char kind;

    public static final char KIND_0 = '0';
    public static final char KIND_1 = '1';
    public static final char KIND_2 = '2';
    public static final char KIND_3 = '3';

    public static final String KIND_0_TEXT = "0";
    public static final String KIND_1_TEXT = "1";

    public CacheEntry(String encrypted, char kind, String value, Class<?> valueType, Class<?> extraType) {
        // encrypted is true only when the flag text equals KIND_0_TEXT ("0"). Any other text,
        // including "1", gives false, and a null flag throws.
        if (encrypted.equals(KIND_0_TEXT)) {
            this.encrypted = true;
        } else {
            this.encrypted = false;
        }

        this.value = value;
        this.valueType = valueType;
        this.extraType = extraType;
        this.kind = kind;
    }
}
