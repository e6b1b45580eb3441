/*
 * Wraps one OkHttpClient and builds GET and JSON POST calls on it. The constructor applies
 * timeouts in milliseconds and interceptors from a NetworkConfig only when one is given; with
 * null, the client keeps OkHttp's default settings. Each request method adds any supplied headers
 * and returns a Call that has not run yet, so the caller decides between execute and enqueue and
 * must handle the Response.
 */
package com.bramerel.editor.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 请求接口
 *
 */

public class ApiClient {

    //请求体为该类型
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.get("application/json; charset=utf-8");


    private OkHttpClient client;

    public ApiClient(NetworkConfig config) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (config != null) {
            // The logger's log method is empty, so nothing is written anywhere even though the
            // level is BODY.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);

            // extraConfig is added after the logging interceptor, so in the chain it runs after
            // logging has seen the request.
            if (config.extraConfig != null) {
                builder.addInterceptor(config.extraConfig);
            }
        }

        client = builder.build();
    }

    /**
     * 进行Post请求
     *
     * @param url
     * @param headers
     * @param bytesData
     * @return
     */
    public Call postBytes(@NonNull String url, @Nullable Map<String, String> headers, @Nullable byte[] bytesData) {

        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, (bytesData != null) ? bytesData : new byte[0]));

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // addHeader appends, so a key that appears again, for example one also added by an
                // interceptor, is sent with both values rather than replaced.
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        // newCall only prepares the request; no network traffic happens until the returned Call is
        // executed or enqueued.
        return client.newCall(builder.build());
    }


    public Call get(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        return client.newCall(builder.build());
    }


    /**
     * 请求接口
     *
     * @param url
     * @param headers
     * @param body
     * @return
     */
    public Call postString(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String body) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, (body != null) ? body : ""));

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        return client.newCall(builder.build());
    }
}
