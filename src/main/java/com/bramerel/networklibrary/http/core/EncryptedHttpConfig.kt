/*
 * Encrypts and signs JSON POST bodies, then decrypts any response that carries an IV header.
 * Subclasses supply the cipher, the token and the base URL. The first clientBuilder call assembles
 * timeouts, the crypto interceptor and a body-level logger that decrypts for display. It passes
 * them through HttpIntercepts.applyTo and the configure hook, then caches the result. For each
 * request, a fresh 16-character IV travels in X-Yolo-Auth alongside x-token. The response is
 * decrypted with the IV from its own header.
 */
package com.bramerel.networklibrary.http.core

import android.text.TextUtils
import android.util.Base64

import androidx.annotation.CallSuper

import com.bramerel.networklibrary.common.util.RandomUtil
import com.bramerel.networklibrary.common.util.JsonMediaType
import com.bramerel.networklibrary.http.base.HttpServiceConfig
import com.bramerel.networklibrary.http.constants.HttpConfigValues
import com.bramerel.networklibrary.http.constants.HttpLogPatterns
import com.bramerel.networklibrary.http.intercept.InterceptorManager as HttpIntercepts
import com.bramerel.networklibrary.initializer.config.HttpConfigManager as NetworkConfig

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import sign.SignUtils

/**
 * 请求体加密、响应体解密的 HTTP 配置基类。
 */
abstract class EncryptedHttpConfig : HttpServiceConfig {

    /**
     * Timeouts are in milliseconds; connect is 15 s here, against 8 s in DefaultHttpConfig.
     */
    private var connectTimeout = 15_000L
    private var readTimeout = 30_000L
    private var writeTimeout = 30_000L
    private var cachedBuilder :  OkHttpClient.Builder? = null

    /**
     * encrypt returns raw cipher bytes, which the interceptor Base64-encodes; decrypt receives the
     * IV taken from the response header.
     */
    abstract fun encrypt(iv: String, data: String): ByteArray?

    abstract fun decrypt(iv: String, data: ByteArray): String?

    abstract fun xToken(): String

    /**
     * The key is read from business config on every request, never cached.
     */
    private fun hmacKey(): String {
        return NetworkConfig.businessConfig().hmacMd5Key()
    }

    /**
     * Final, so every subclass shares the key from HttpConfigValues.httpKey.
     */
    final override val key: String
        get() = HttpConfigValues.httpKey()

    /**
     * Final and cached: the first call builds and stores the builder, so timeouts and interceptors
     * are fixed after first use.
     */
    final override fun clientBuilder(): OkHttpClient.Builder {
        return (cachedBuilder
            ?: HttpIntercepts
                .applyTo(
                    OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                        .addInterceptor(object : Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                //发送request加密
                                var request = chain.request()
                                val oldRequestBody = request.body
                                val requestBuilder = request.newBuilder()

                                // An IV is generated and sent on every request, even GETs whose
                                // body stays plain.
                                val iv = RandomUtil.randomString(16)
                                // Only POSTs whose media type equals JsonMediaType are encrypted;
                                // a form POST or a GET passes its body through unchanged.
                                if (request.method == "POST" && oldRequestBody != null
                                    && oldRequestBody.contentType()?.equals(
                                        JsonMediaType.getMediaType()
                                    ) == true
                                ) {
                                    val buffer = Buffer()
                                    oldRequestBody.writeTo(buffer)
                                    // Reads the whole original body into memory as UTF-8 text
                                    // before encryption.
                                    val dataBase64 = buffer.readByteString().utf8()
                                    val dataEncrypted = encrypt(iv, dataBase64)
                                    // Base64.DEFAULT wraps lines, and this exact text becomes both
                                    // the signed string and the new body.
                                    val encodedDataBase64 = String(
                                        Base64.encode(
                                            dataEncrypted,
                                            Base64.DEFAULT
                                        )
                                    )
                                    // A null signature becomes empty, and then no Authorization
                                    // header is set.
                                    val hmac: String = SignUtils.sign(
                                        encodedDataBase64,
                                        hmacKey()
                                    ) ?: ""
                                    if (!TextUtils.isEmpty(hmac)) {
                                        requestBuilder.header("Authorization", hmac)
                                    }
                                    // Keeps the JSON media type, so the server still receives a
                                    // JSON POST.
                                    requestBuilder.post(
                                        encodedDataBase64.toRequestBody(
                                            JsonMediaType.getMediaType()
                                        )
                                    )
                                }
                                requestBuilder.header(HttpLogPatterns.yoloAuthHeader, iv)
                                // xToken() is called per request, so token changes apply without
                                // rebuilding the client.
                                requestBuilder.header(HttpLogPatterns.xTokenHeader, xToken())
                                request = requestBuilder.build()
                                // This interceptor is added before the logger, so it wraps it: the
                                // logger sees the encrypted request and the still-encrypted
                                // response. That is why the logger needs its own decrypt hook.
                                val oldResponse = chain.proceed(request)
                                // 响应头带有向量时解密响应体
                                val responseIv = oldResponse.header(HttpLogPatterns.yoloAuthHeader) ?: ""
                                // Responses with a missing or empty X-Yolo-Auth header are
                                // returned untouched.
                                if (!TextUtils.isEmpty(responseIv)) {
                                    val oldResponseBody = oldResponse.body
                                    if (oldResponseBody != null) {
                                        // bytes() consumes the original body; a null decryption
                                        // result yields an empty body rather than an error.
                                        val dataBase64 = decrypt(responseIv, oldResponseBody.bytes()).orEmpty()
                                        // The status and headers are kept, including the IV
                                        // header, but the body becomes plain text with the
                                        // original content type.
                                        return oldResponse.newBuilder()
                                            .body(
                                                dataBase64.toResponseBody(oldResponseBody.contentType())
                                            )
                                            .build()
                                    }
                                }
                                return oldResponse;
                            }
                        })
                        .addInterceptor(
                            HttpLoggingInterceptor(object : cyvetia.DecryptingHttpLogger() {
                                // Adapts decrypt to the logger's hook, turning a null result into
                                // an empty string.
                                override fun decryptBody(
                                    initVector: String,
                                    encrypted: ByteArray
                                ): String {
                                    return decrypt(initVector, encrypted).orEmpty();
                                }
                            }).setLevel(
                                HttpLoggingInterceptor.Level.BODY,
                            )
                        )
                ))
                .also { cachedBuilder = configure(it) }
    }


    /** 复用接口默认实现。 */
    override fun <T> create(c: Class<T>, vararg baseUrl: String?): T =
        super.create(c, *baseUrl)

    /**
     * Runs once, on the first clientBuilder call; its return value is cached for later calls, and
     * overrides must call super.
     */
    @CallSuper
    open fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

}
