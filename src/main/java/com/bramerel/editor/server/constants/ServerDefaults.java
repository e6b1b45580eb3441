package com.bramerel.editor.server.constants;

/**
 * Server addresses and the raw resource AdSdk.init was given; each stays empty (0) until given.
 */
public class ServerDefaults {
    public static String baseUrl = "";
    public static String backupUrl = "";
    public static int resId;
}
