/*
 * Offers static logging entry points in two styles. The single-letter varargs methods treat the
 * first element as a tag and act only after setDebug(true). The named tag and message methods only
 * check their arguments. In the bodies shown, each method returns after its checks. The varargs
 * methods build the joined message in a local variable, and no method prints it.
 */
package com.bramerel.editor.util;

import android.text.TextUtils;

public class LogUtil {

    /**
     * Starts false, so the varargs methods return at once until setDebug(true) is called.
     */
    private static boolean enabled;

    public static void setDebug(boolean isDebugMode) {
        enabled = isDebugMode;
    }

    // -------------------------------------------LogUtil start--------------------------------------------------------

    public static void d(String... message) {
        if (!enabled) {
            return;
        }
        // More than two elements are required, so {"Tag", "a"} is skipped and {"Tag", "a", "b"}
        // builds "ab".
        if (message.length > 2) {
            final String TAG = message[0];
            String msg = join(message);
        }
    }

    /**
     * Unlike the varargs methods, these tag and message methods ignore the enabled flag and return
     * early only on an empty tag or message.
     */
    public static void debug(String tag, String message) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    /**
     * Returns early on an empty tag or message; the Throwable is not read.
     */
    public static void error(String tag, String message, Throwable t) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    public static void v(String... message) {
        if (!enabled) {
            return;
        }
        if (message.length > 2) {
            final String TAG = message[0];
            String msg = join(message);
        }
    }

    public static void info(String tag, String message) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    public static void verbose(String tag, String message) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    public static void e(String... message) {
        if (!enabled) {
            return;
        }
        if (message.length > 2) {
            final String TAG = message[0];
            String msg = join(message);
        }
    }

    public static void i(String... message) {
        if (!enabled) {
            return;
        }
        if (message.length > 2) {
            final String TAG = message[0];
            String msg = join(message);
        }
    }


    public static void warn(String tag, String message) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    public static void w(String... message) {
        if (!enabled) {
            return;
        }
        if (message.length > 2) {
            final String TAG = message[0];
            String msg = join(message);
        }
    }

    public static void error(String tag, String message) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    // -----------------------------------------LogUtil end----------------------------------------------------------

    // 拼接除第一个元素外的所有内容
    private static String join(String[] message) {
        // Skips index 0, the tag, and adds no separator, so the parts run together: {"T", "x=",
        // "1"} gives "x=1".
        StringBuilder builder = new StringBuilder();

        for (int i = 1; i < message.length; i++) {
            builder.append(message[i]);
        }

        return builder.toString();
    }
}
