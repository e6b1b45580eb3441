package com.bramerel.networklibrary.common.util

import java.security.SecureRandom

/** Random request keys and IVs, and random delays. */
object RandomUtil {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** A string of [length] letters and digits. */
    @JvmStatic
    fun randomString(length: Int): String =
        String(CharArray(length) { ALPHABET[random.nextInt(ALPHABET.length)] })

    /** A value in [min, max]. */
    @JvmStatic
    fun between(min: Long, max: Long): Long = min + (random.nextDouble() * (max - min + 1)).toLong()
}
