package com.bramerel.editor.server;

import com.bramerel.editor.util.MainThreadPoster;

/**
 * Delivers callback invocations through MainThreadPoster.
 */
public class CallbackDispatcher {
    /**
     * A null callback is ignored. Otherwise exactly one of onSuccess or onFailure runs, posted
     * through MainThreadPoster rather than called directly.
     */
    public static void dispatchResult(final ServerCallback callback, final boolean success) {
        if(callback == null) {
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if(success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * onRetry is posted the same way, and a null callback is dropped.
     */
    public static void dispatchRetry(final ServerCallback callback) {
        if(callback == null) {
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetry();
            }
        });
    }
}
