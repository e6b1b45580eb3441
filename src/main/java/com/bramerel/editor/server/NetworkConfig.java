package com.bramerel.editor.server;

import okhttp3.Interceptor;

/**
 * Mutable timeout and interceptor settings passed to ApiClient; connect defaults to 10000, read
 * and write to 30000.
 */
public class NetworkConfig {
    public long connectTimeout = 10000;
    public long readTimeout = 30000;
    public long writeTimeout = 30000;
    public Interceptor extraConfig = null;
}
