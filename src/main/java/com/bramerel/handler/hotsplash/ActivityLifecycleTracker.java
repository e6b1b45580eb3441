/*
 * Counts started activities across the app to detect moves between foreground and background, and
 * tells the registered Listener of each move. The first start after none fires onForeground unless
 * SplashState says an ad is showing, and the last stop fires onBackground. At that last stop, one
 * leave report goes to SplashState's sink if SplashState has an active, unhandled session and the
 * most recently started activity was an AdActivity; the session is then marked handled. All state
 * is static, so register must be called before any callback matters.
 */
package com.bramerel.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class ActivityLifecycleTracker {
    // Whether the most recently started activity is an ad activity
    private static boolean isAdActivity = false;

    /**
     * One shared instance, so unregister removes the exact object that register added.
     */
    private static Application.ActivityLifecycleCallbacks callbacks =
            new Application.ActivityLifecycleCallbacks() {
                // Counts activities started but not yet stopped. Moving from A to B starts B
                // before A stops, so the count goes 1, 2, 1 and only reaches 0 when the app leaves
                // the foreground.
                private int startedCount = 0;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

                @Override
                public void onActivityStarted(Activity activity) {
                    startedCount++;
                    if (startedCount == 1 && listener != null && !SplashState.isAdShowing()) {
                        listener.onForeground(activity);
                    }
                    if (activity instanceof AdActivity) {
                        isAdActivity = true;
                    } else {
                        isAdActivity = false;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {}

                @Override
                public void onActivityPaused(Activity activity) {}

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount--;
                    if (startedCount == 0) {
                        if (shouldReportLeave()) {
                            // Never null: without configure this is an empty settings object whose
                            // getters return null.
                            SplashState.LeaveSettings settings = SplashState.getSettings();
                            // Marked before reporting, so later stops in the same session are
                            // skipped until setSessionActive resets the flag.
                            SplashState.markHandled();
                            if (SplashState.getSink() != null) {
                                SplashState.getSink().onLeave(settings.getSource(),
                                        settings.getMedium(),
                                        settings.getCampaign(),
                                        0);
                            }
                        }
                        if (listener != null) {
                            listener.onBackground();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                        Bundle outState) {}

                @Override
                public void onActivityDestroyed(Activity activity) {}
            };

    private static Listener listener;

    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public static void register(Application application, Listener listener) {
        ActivityLifecycleTracker.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    // Report only once per active session, when the app is left from an ad activity
    private static boolean shouldReportLeave() {
        if (!SplashState.isSessionActive())
            return false;
        if (!isAdActivity)
            return false;
        if (SplashState.handled)
            return false;
        return true;
    }

    public interface Listener {
        void onForeground(Activity activity);
        void onBackground();
    }
}
