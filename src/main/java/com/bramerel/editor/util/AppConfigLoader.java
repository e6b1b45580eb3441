/*
 * Loads app settings from the "appConfig" asset, a Java properties file, into one lazily created
 * static AppConfig. Readers get that same instance from getConfig. load skips reading once
 * appPkgName holds a value, so a file without that key is read again on each call.
 */
package com.bramerel.editor.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

public class AppConfigLoader {

    /**
     * Plain holder with public fields. Each field stays null until load runs, and also stays null
     * when its key is missing from the file.
     */
    public static class AppConfig {
        // 实际接入渠道
        public String channel;
        // app包名
        public String appPkgName;

        public String eventShow;

        public String eventClick;

        public String eventLtv;

        public String eventAction;
    }

    private static AppConfig config;

    public static AppConfig getConfig() {
        // The instance is created on the first call, and every later call returns the same object.
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    /**
     * Load the configuration in assets
     *
     * @param context
     */
    public static void load(Context context) {
        // getConfig never returns null, so only the appPkgName test decides whether to skip the
        // read.
        if (getConfig() != null && !TextUtils.isEmpty(getConfig().appPkgName)) {
            return;
        }
        try {
            Properties props = new Properties();
            InputStream in = context.getAssets().open("appConfig");
            try {
                props.load(in);
            } finally {
                // close runs in finally, so the stream is released even when parsing throws.
                in.close();
            }
            // Property keys differ from the field names: cnl fills channel, and the four
            // KEY_ADJUST_EVENT keys fill the event fields.
            String channel = props.getProperty("cnl");
            String appPkgName = props.getProperty("appPkgName");

            String ADJUST_EVENT_SHOW = props.getProperty("KEY_ADJUST_EVENT_SHOW");
            String ADJUST_EVENT_CLICK = props.getProperty("KEY_ADJUST_EVENT_CLICK");
            String ADJUST_EVENT_LTV = props.getProperty("KEY_ADJUST_EVENT_LTV");
            String ADJUST_EVENT_ACTION = props.getProperty("KEY_ADJUST_EVENT_ACTION");


            getConfig().channel = channel;
            getConfig().appPkgName = appPkgName;
            getConfig().eventShow = ADJUST_EVENT_SHOW;
            getConfig().eventClick = ADJUST_EVENT_CLICK;
            getConfig().eventLtv = ADJUST_EVENT_LTV;
            getConfig().eventAction = ADJUST_EVENT_ACTION;

        } catch (Throwable e) {
            // Any failure, including a missing asset, is printed and swallowed, and the fields
            // keep their earlier values.
            e.printStackTrace();
        }
    }

}
