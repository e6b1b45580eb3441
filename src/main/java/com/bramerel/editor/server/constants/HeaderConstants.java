package com.bramerel.editor.server.constants;

/**
 * Header the ad-config request carries: the app key that AdSdk.init was given (ServerParams),
 * under the header name stack B uses for it. Read after AdSdk.init, when the first request is made.
 */
public class HeaderConstants {
    public static final String KEY = com.bramerel.networklibrary.http.librequest.constants.HeaderKeys.APP_KEY;
    public static final String VALUE = ServerParams.appKey != null ? ServerParams.appKey : "";
}
