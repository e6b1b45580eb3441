/*
 * Describes one stored entry: a type code character, its key, a value class and an element class,
 * plus a flag for whether its first code is "0". The CHAR and STRING constants give the code
 * values this type compares against.
 */
package com.bramerel.cache.storage;

/**
 * KV type
 */
public final class StorageType {
    public static final char CHAR_0 = '0';
    public static final char CHAR_1 = '1';
    public static final char CHAR_2 = '2';
    public static final char CHAR_3 = '3';
    public final char typeCode;
    public final String key;
    public final boolean isZeroCode;
    public final Class valueClass;
    public final Class elementClass;

    public static final String STRING_0 = "0";
    public static final String STRING_1 = "1";

    public StorageType(String first_code, char code, String key, Class valueClass, Class elementClass) {
        // equals is called on first_code, so a null first_code throws NullPointerException, while
        // "1" or any string other than "0" gives false.
        this.isZeroCode = first_code.equals(STRING_0);
        this.key = key;
        this.valueClass = valueClass;
        this.elementClass = elementClass;
        this.typeCode = code;
    }
}
