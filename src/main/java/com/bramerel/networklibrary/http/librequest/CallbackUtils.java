/*
 * Posts a RequestCallback outcome to the main thread and does nothing when the callback is null.
 */
package com.bramerel.networklibrary.http.librequest;

import com.bramerel.networklibrary.common.util.ThreadUtils;

public class CallbackUtils {

    /**
     * success picks onSuccess or onFailure, and that choice is made inside the posted task on the
     * main thread.
     */
    public static void dispatch(RequestCallback callback, boolean success) {
        if (callback == null) {
            return;
        }

        // The callback runs later, after dispatch has returned, not on the caller's thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    public static void retry(RequestCallback callback) {
        if (callback == null) {
            return;
        }

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onRetry();
            }
        });
    }
}
