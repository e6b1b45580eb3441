/*
 * Holds three timing constants and two getters that read the base and common URLs from
 * NetworkConfig on each call instead of storing them.
 */
package com.bramerel.editor.server.constants;

public class ServerConfig {

    public final static long SHORT_INTERVAL = 8000;
    public final static long LONG_INTERVAL = 30000;
    public final static long LONG_DELAY = 30000;


    public static String getPrimaryUrl() {
        return com.bramerel.networklibrary.initializer.config.NetworkConfig.getBaseUrl();
    }

    public static String getSecondaryUrl() {
        return com.bramerel.networklibrary.initializer.config.NetworkConfig.getCommonUrl();
    }
}
