// Plain stand-in for the AppLovin SDK's privacy settings (com.applovin:applovin-sdk), which no registry here serves; only the members this app calls. It keeps the flags and sends nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell;
    }
}
