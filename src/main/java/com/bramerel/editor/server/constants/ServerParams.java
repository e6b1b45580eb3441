package com.bramerel.editor.server.constants;

/**
 * The app's parameters for the server, as AdSdk.init receives them.
 */
public class ServerParams {
    public static String channel;
    public static String appKey;
    public static int appVersion;
    public static boolean debug;
}
