package com.bramerel.networklibrary.common.util.cipher

import android.content.Context
import com.google.gson.Gson
import com.bramerel.networklibrary.common.model.HttpYoloConfigModel
import com.bramerel.networklibrary.common.util.RandomUtil
import com.bramerel.networklibrary.initializer.config.HttpConfigManager
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The request cipher of both stacks: AES/CBC/PKCS5Padding. The AES key is the MD5 hex text
 * ([md5StringKey]) of a salt followed by the x-token bytes of the host's config; the IV is the
 * 16-character key sent with the message (stack A's X-Yolo-Auth, stack B's KEY header).
 */
object CipherHelper {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val KEY_LENGTH = 16

    /** A new 16-character key for one request. */
    fun generateKey(): String = RandomUtil.randomString(KEY_LENGTH)

    /** Stack B, primary path: encrypted with the business config's token. */
    fun encryptPrimary(context: Context, key: String, data: String): ByteArray =
        encrypt(aesKey(context, key, HttpConfigManager.businessConfig().rawXTokenByteArray()), key, data)

    /** Stack B, alternative path: encrypted with the common config's token. */
    fun encryptAlt(context: Context, key: String, data: String): ByteArray =
        encrypt(aesKey(context, key, HttpConfigManager.commonConfig().rawXTokenByteArray()), key, data)

    /**
     * Reads the host config (default: [HttpConfigManager.configFileName]) from the assets. The
     * shipped file is encrypted with a key this tree does not hold; a config in plain JSON with
     * the same fields is read as it is. A missing asset throws, as the initializer expects.
     */
    fun loadModel(context: Context, configPath: String?): HttpYoloConfigModel {
        val text = context.assets.open(configPath ?: HttpConfigManager.configFileName)
            .use { it.readBytes().toString(Charsets.UTF_8) }
        return Gson().fromJson(text, HttpYoloConfigModel::class.java)
            ?: throw IllegalStateException("empty ${configPath ?: HttpConfigManager.configFileName}")
    }

    /** The bytes of an asset (the x-token files), or null when it cannot be read. */
    fun readRawBytes(context: Context, assetName: String): ByteArray? =
        runCatching { context.assets.open(assetName).use { it.readBytes() } }.getOrNull()

    /** MD5 hex text of [salt] (may be null) followed by [raw] (may be null). */
    fun md5StringKey(context: Context, salt: String?, raw: ByteArray?): String {
        val digest = MessageDigest.getInstance("MD5")
        salt?.let { digest.update(it.toByteArray(Charsets.UTF_8)) }
        raw?.let { digest.update(it) }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    internal fun aesKey(context: Context, salt: String?, raw: ByteArray?): ByteArray =
        md5StringKey(context, salt, raw).toByteArray(Charsets.UTF_8)

    internal fun encrypt(key: ByteArray, iv: String, data: String): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.toByteArray(Charsets.UTF_8))

    internal fun decrypt(key: ByteArray, iv: String, data: ByteArray): String =
        String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data), Charsets.UTF_8)

    private fun cipher(mode: Int, key: ByteArray, iv: String): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8).copyOf(KEY_LENGTH)))
        }
}
