/*
 * Builds one OkHttpClient from an HttpClientConfig and turns a URL, an optional header map and an
 * optional body into an unstarted OkHttp Call; executing or enqueuing it is left to the caller.
 */
package com.bramerel.networklibrary.http.librequest.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.networklibrary.common.util.JsonMediaType;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Stack B's OkHttp client: POSTs a text body, or GETs with the parameters in the URL. */
public class HttpClient {
    private final OkHttpClient client;

    public HttpClient(@NonNull HttpClientConfig config) {
        // Timeouts are read as milliseconds, so the config defaults give 10 s to connect and 30 s
        // to read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
        if (config.interceptor != null) {
            builder.addInterceptor(config.interceptor);
        }
        client = builder.build();
    }

    /** POST of {@code body} as JSON text, with {@code headers}. */
    public Call createBodyCall(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String body) {
        // A null body is sent as an empty string, because OkHttp's post needs a non-null
        // RequestBody.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(body != null ? body : "", JsonMediaType.INSTANCE.getMediaType()));
        addHeaders(builder, headers);
        return client.newCall(builder.build());
    }

    /** GET of {@code url} (parameters already in the query), with {@code headers}. */
    public Call createQueryCall(@NonNull String url, @Nullable Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).get();
        addHeaders(builder, headers);
        return client.newCall(builder.build());
    }

    /**
     * A null map adds nothing and entries with null values are skipped; header() replaces an
     * earlier value of the same name rather than adding a second one.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }
}
