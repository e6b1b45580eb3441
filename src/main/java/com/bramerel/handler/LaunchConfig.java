/*
 * Records launch options in static fields, then starts HotSplashLauncher with a threshold. apply
 * assigns every field before it calls the launcher, so the fields already hold the new values when
 * the launcher runs.
 */
package com.bramerel.handler;

import androidx.annotation.czarina_2;
import androidx.annotation.tippler_2;

import com.bramerel.handler.hotsplash.HotSplashLauncher;

public class LaunchConfig {

    public static int type;

    public static int mode;

    @tippler_2
    public static int count;

    @tippler_2
    public static int limit;

    public static String label;

    public static String[] tags;

    public static void launchDefault(@tippler_2 int count, @tippler_2 int limit, String label, String[] tags) {
        // Fixed values here are threshold 0, type 12 and mode -1.
        apply(0L, 12, -1, count, limit, label, tags);
    }

    public static void launch(long threshold, int type, @tippler_2 int count, @tippler_2 int limit, String label, String[] tags) {
        // Like apply, with mode fixed at -1.
        apply(threshold, type, -1, count, limit, label, tags);
    }

    public static void apply(long threshold, int type, @czarina_2 int mode, @tippler_2 int count, @tippler_2 int limit, String label, String[] tags) {
        LaunchConfig.count = count;
        LaunchConfig.type = type;
        LaunchConfig.mode = mode;
        LaunchConfig.limit = limit;
        LaunchConfig.label = label;
        // The array reference is stored, not copied.
        LaunchConfig.tags = tags;

        HotSplashLauncher.launch(threshold);
    }
}
