/*
 * Shares one Handler bound to the main Looper, created when the class loads, so posted work runs
 * on the main thread.
 */
package com.bramerel.editor.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized Handler getHandler() {
        return handler;
    }
}
