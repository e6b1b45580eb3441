package com.bramerel.networklibrary.http.librequest.constants;

/** Response headers read by ServerCallbackHelper. */
public class HeaderConstants {
    /** Present only on an encrypted reply; its value is the reply's key. */
    public static final String CIPHER_HEADER = HeaderKeys.KEY;
}
