/*
 * Holds process-wide static state for the hot-start splash and for reporting an app exit made from
 * an ad. A leave timestamp kept through CacheManager is checked against a timeout that defaults to
 * one minute, and that decides whether maybeStart opens HotSplashPageActivity. In-memory flags
 * track whether an ad session is active, whether its leave was already reported and whether an ad
 * is on screen. ActivityLifecycleTracker reads these, together with the attribution settings and
 * sink set by configure.
 */
package com.bramerel.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.editor.cache.CacheManager;

import adlistener.AdShowListener;

public class SplashState {
    private static boolean sessionActive;
    private static long sessionStartMs;
    private static LeaveSettings settings;
    private static LeaveSink sink;
    private static LeaveSink reporter;
    private static boolean adShowing;
    private static long timeoutMs;
    private static boolean suppressed;
    public static boolean handled;
    public static boolean forced;

    // 超过1分钟遍启动
    private static final long DEFAULT_TIMEOUT_MS = 60000;
    private static final String LEAVE_TIMESTAMP_KEY = "sp_key_app_leave_app_timestamp";

    public static final String EXTRA_SHOW_RUNNING_DIALOG = "need_show_running_dialog";

    /**
     * Reads the stored time, then overwrites it with now, so each call restarts the clock and a
     * second call right after returns false. Example: a time stored 90,000 ms ago against the
     * 60,000 ms default gives true; no stored value (0) gives false.
     */
    public static boolean hasBeenAwayTooLong() {
        long lastLeaveTimestamp = CacheManager.getLong(LEAVE_TIMESTAMP_KEY, 0l);

        recordLeaveTime();

        if (lastLeaveTimestamp <= 0) {
            return false;
        } else {
            long elapsedMs = System.currentTimeMillis() - lastLeaveTimestamp;
            return elapsedMs > getTimeoutMs();
        }
    }

    public static void maybeStart(AppCompatActivity activity, boolean showRunningDialog) {
        // Suppression wins over forced; forced skips the time check and leaves the stored
        // timestamp untouched.
        if (suppressed)
            return;

        if (forced) {
            HotSplashPageActivity.start(activity.getApplication(), showRunningDialog);
            return;
        }

        if (hasBeenAwayTooLong()) {
            HotSplashPageActivity.start(activity.getApplication(), showRunningDialog);
        }
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    /** The app went to the background: the leave time is recorded (PhotoEditorApplication). */
    public static void markPending() { recordLeaveTime(); }

    /** True while the app was away no longer than the timeout, so no hot-start page is due. */
    public static boolean isShown() { return !hasBeenAwayTooLong(); }

    public static void recordLeaveTime() {
        CacheManager.put(LEAVE_TIMESTAMP_KEY, System.currentTimeMillis());
    }

    public static long getSessionDurationMs() {
        // -1 marks no active session.
        return sessionActive ? (System.currentTimeMillis() - sessionStartMs) : -1;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static LeaveSettings getSettings() {
        // Never null; before configure, a fresh empty object is returned on each call.
        return settings == null ? new LeaveSettings() : settings;
    }

    public static LeaveSink getSink() {
        return sink;
    }

    /**
     * Creates settings on the first call and overwrites all four fields on each call; the sink is
     * kept until clearSink.
     */
    public static void configure(LeaveSink configuredSink,
            String source,
            String medium,
            String campaign,
            String adPlacement) {
        if (settings == null) {
            settings = new LeaveSettings();
        }
        settings.source = source;
        settings.medium = medium;
        settings.campaign = campaign;
        settings.adPlacement = adPlacement;
        reporter = configuredSink;
        sink = configuredSink;
    }

    public static void setSuppressed(boolean flag) {
        suppressed = flag;
    }

    /**
     * Only the sink is cleared, so later leaves go unreported while the settings stay.
     */
    public static void clearSink() {
        sink = null;
    }

    public static void markHandled() {
        handled = true;
    }

    public static long getTimeoutMs() {
        // 0 means unset, so setTimeoutMs(0) restores the 60,000 ms default. A negative value is
        // kept and makes any positive absence count as too long.
        if (timeoutMs == 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }

        return timeoutMs;
    }

    public static void setTimeoutMs(long newTimestampMs) {
        timeoutMs = newTimestampMs;
    }

    public static void setSessionActive(boolean flag) {
        sessionActive = flag;
        if (flag) {
            sessionStartMs = System.currentTimeMillis();
        } else {
            sessionStartMs = 0;
        }
        // Both starting and ending a session clear handled, so each new session can report one
        // leave.
        handled = false;
    }

    /**
     * Set while an ad is on screen; ActivityLifecycleTracker does not report a return to the
     * foreground meanwhile.
     */
    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    /**
     * An ad on screen starts a session, so leaving the app from the ad is reported once.
     */
    public static void notifyAdShown(AdShowListener listener, String adId, String adType, String adSource, String placementId) {
        setSessionActive(true);
    }

    public static void notifyAdClosed() {
        // Ending the session makes getSessionDurationMs return -1 and blocks leave reports until
        // the next notifyAdShown.
        setSessionActive(false);
    }

    /**
     * Attribution sent with the leave report.
     */
    public static class LeaveSettings {
        String source;
        String medium;
        String campaign;
        String adPlacement;

        public String getSource() {
            return source;
        }

        public String getMedium() {
            return medium;
        }

        public String getCampaign() {
            return campaign;
        }
    }

    /**
     * Receives the report of the app being left from an ad.
     */
    public interface LeaveSink {
        void onLeave(String source, String medium, String campaign, long durationMs);
    }
}
