package com.bramerel.editor.server.constants;

/**
 * The client version the server requests report ("cv"): the app version AdSdk.init was given.
 */
public class ClientInfo {
    public static final String VERSION = String.valueOf(ServerParams.appVersion);
}
