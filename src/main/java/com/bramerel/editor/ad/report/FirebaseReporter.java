/*
 * Forwards events to Firebase Analytics only while the static enabled flag is true and a context
 * is given; otherwise the event is dropped.
 */
package com.bramerel.editor.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseReporter {
    public static boolean enabled = false;

    public static void logEvent(Context context, String event, Bundle bundle) {
        if (enabled && context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
            firebaseAnalytics.logEvent(event, bundle);
        }
    }
}
