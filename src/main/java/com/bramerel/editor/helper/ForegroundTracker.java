/*
 * Tracks whether any of the app's activities is started, to report moves to the foreground and the
 * background. register stores a single static listener and hooks the lifecycle callbacks.
 * startedCount rises on each start, and the start that takes it from zero to one calls
 * onForeground; a stop that leaves the count at zero calls onBackground. showingAdActivity records
 * whether the most recently started activity is an AdActivity.
 */
package com.bramerel.editor.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

/**
 * @Description: 追踪app前后台
 */

public class ForegroundTracker {

    private static Listener listener;
    private static boolean showingAdActivity = false;
    public static void register(Application application, Listener eventListener) {
        listener = eventListener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Only the callbacks are removed; listener and the startedCount inside the single static
     * callbacks object keep their values, so a later register resumes from the old count.
     */
    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    private static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        private int startedCount = 0;


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(final Activity activity) {
            if(++startedCount == 1) {
                if (listener != null) {
                    listener.onForeground(activity);
                }
             }
            if (activity instanceof AdActivity) {
                showingAdActivity = true;
            } else {
                showingAdActivity = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below zero. A stop that arrives when the count
            // is already zero still reaches the check below and calls onBackground.
            if(startedCount > 0) {
                --startedCount;
            }

            if(startedCount == 0) {
                if (listener != null) {
                    listener.onBackground();
                }
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public interface Listener {
        /**
         *
         * @param activity app进入前台的activity对象
         */
        void onForeground(Activity activity);
        void onBackground();
    }
}
