/*
 * Keeps process-wide static state behind static getters and setters. The enabled flag is what
 * AdCache checks to send AdManager loads to the primary rewarded source.
 */
package com.bramerel.handler;

import java.util.List;

public class AppState {
    private static boolean enabled;
    private static List<String> pending;
    private static String currentPlacement = "";

    public static void setEnabled(boolean enabled) {
        AppState.enabled = enabled;
    }

    public static String getCurrentPlacement() {
        return currentPlacement;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setCurrentPlacement(String currentPlacement) {
        AppState.currentPlacement = currentPlacement;
    }
}
