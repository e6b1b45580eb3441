/*
 * Collects the server endpoints, HTTP header names and default image values. The three endpoint
 * fields are assigned once in the static initializer from the NetworkConfig singleton, so they
 * keep whatever values it returned when this class was first loaded.
 */
package com.bramerel.editor.server.constants;

import androidx.annotation.StringRes;

public class ServerConstants {

    public static final String API_HOST;
    public static final String BASE_URL;
    public static final String CONFIG_URL;

    static {
        com.bramerel.networklibrary.initializer.config.NetworkConfig configServerSetLoader = com.bramerel.networklibrary.initializer.config.NetworkConfig.INSTANCE;
        API_HOST = configServerSetLoader.getCommonUrl();
        BASE_URL = configServerSetLoader.getBaseUrl();
        // CONFIG_URL is built from BASE_URL, so BASE_URL has to be assigned before this line in
        // the initializer.
        CONFIG_URL = BASE_URL + "/prod/cfg";
    }

    /**
     * These header and key fields are public and not final, so any caller can replace them at
     * runtime.
     */
    public static String HEADER_AUTH = "X-Yolo-Auth";
    public static String HEADER_AUTHORIZATION = "Authorization";
    public static String HEADER_TOKEN = "x-token";
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Holds a string resource id, not text, so it has to be resolved through a Context before use.
     */
    @StringRes
    public static int DEFAULT_IMAGE_RES = com.bramerel.editor.R.string.base_zzxy;

    public static String DEFAULT_IMAGE_URL = "https://gss3.bdstatic.com/7Po3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=56526c5bdca20cf44690f9d94e322c0b/79f0f736afc3793105856df5e7c4b74542a91178.jpg";
}
