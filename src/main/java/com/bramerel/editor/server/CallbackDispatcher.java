/*
 * Posts ResultListener callbacks as Runnables to the handler from MainHandler.getHandler(), so the
 * listener runs later on that handler's thread rather than in the caller; a null listener is
 * ignored.
 */
package com.bramerel.editor.server;

import com.bramerel.editor.util.MainHandler;

/**
 * Delivers callback invocations through MainThreadPoster.
 */
public class CallbackDispatcher {
    public static void dispatchResult(final ResultListener callback, final boolean success) {
        if(callback == null) {
            return;
        }
        // The success flag is captured when posting, and onSuccess or onFailure is chosen only
        // when the Runnable runs.
        MainHandler.getHandler().post(new Runnable() {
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

    public static void dispatchRetry(final ResultListener callback) {
        if(callback == null) {
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onRetry();
            }
        });
    }
}
