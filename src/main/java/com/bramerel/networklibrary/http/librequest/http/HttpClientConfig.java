package com.bramerel.networklibrary.http.librequest.http;

import okhttp3.Interceptor;

/** Timeouts (milliseconds) and an optional interceptor for {@link HttpClient}. */
public class HttpClientConfig {
    public long connectTimeout = 10_000;
    public long readTimeout = 30_000;
    public long writeTimeout = 30_000;
    public Interceptor interceptor = null;
}
