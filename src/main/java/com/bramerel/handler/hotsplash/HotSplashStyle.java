package com.bramerel.handler.hotsplash;

/**
 * Optional look of the hot-splash page and the running hint. Zero or null keeps the built-in
 * layout, messages, text size and colour.
 */
public class HotSplashStyle {
    public static int layoutRes;
    public static String[] loadingMessages;
    public static float textSizeDp;
    public static int textColorRes;
    public static int hintLayoutRes;
}
