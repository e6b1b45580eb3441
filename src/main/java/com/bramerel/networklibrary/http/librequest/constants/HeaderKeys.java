package com.bramerel.networklibrary.http.librequest.constants;

/** Header names of stack B's encrypted requests. */
public class HeaderKeys {
    /** The per-request key (also the IV of the body). */
    public static final String KEY = "KEY";
    /** HMAC of the Base64 body. */
    public static final String SIGN = "SIGN";
    /** The app key of the host's config. */
    public static final String APP_KEY = "APP_KEY";
}
