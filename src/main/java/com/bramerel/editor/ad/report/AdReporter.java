/*
 * Two bundle builders feed every report: scene() holds placement and format for the show request
 * and the scene-based error reports, and unit() holds platform, unit id, unit name, request id,
 * precision and function key for the per-unit steps. action() stamps a step name and sends the
 * step under one shared unit event, while error() adds a code and message and sends under the
 * error event. Each public reporter only builds a bundle and hands it to one of these senders or
 * logs it directly. Nothing is kept between calls except the error flag.
 */
package com.bramerel.editor.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.bramerel.editor.constants.AdConstants;

/**
 * Ad events to analytics through {@link FirebaseReporter}, which drops them until reporting is
 * enabled: show requests, impressions and the other steps of an ad (load start, load success,
 * click, close, paid value), and errors (show skipped or failed, no fill, load failed), which
 * are sent only while {@link #errorReportEnabled} is set.
 */
public class AdReporter {

    /**
     * Read at each error() call, so changing it affects only later errors. Every error reporter,
     * including no-fill and load-failed, sends nothing while it is false.
     */
    public static boolean errorReportEnabled = false;

    /**
     * Holds only the scene and format keys. The show request and the three scene-based error
     * reporters use it.
     */
    private static Bundle scene(String placementId, String format) {
        Bundle bundle = new Bundle();
        bundle.putString(AdConstants.AdReportKeys.AD_SCENES, placementId);
        bundle.putString(AdConstants.AdReportKeys.AD_FORMAT, format);
        return bundle;
    }

    /**
     * functionKey is stored under AD_SCENES, the key scene() uses for the placement id, so in unit
     * bundles that key carries the function key. placement goes under AD_UNIT_NAME and level under
     * PRECISION; the load reporters pass an empty level.
     */
    private static Bundle unit(String platform, String adUnitId, String placement, String requestId, String level, String functionKey) {
        Bundle bundle = new Bundle();
        bundle.putString(AdConstants.AdReportKeys.AD_PLATFORM, platform);
        bundle.putString(AdConstants.AdReportKeys.AD_UNIT_ID, adUnitId);
        bundle.putString(AdConstants.AdReportKeys.AD_UNIT_NAME, placement);
        bundle.putString(AdConstants.AdReportKeys.AD_ID, requestId);
        bundle.putString(AdConstants.AdReportKeys.PRECISION, level);
        bundle.putString(AdConstants.AdReportKeys.AD_SCENES, functionKey);
        return bundle;
    }

    /**
     * Adds the step name, such as "load_start" or "paid", to the bundle in place and logs it under
     * the single unit event, so steps are told apart only by their AD_ACTION value.
     */
    private static void action(Context context, String action, Bundle bundle) {
        bundle.putString(AdConstants.AdReportKeys.AD_ACTION, action);
        FirebaseReporter.logEvent(context, AdConstants.AdEventKeys.EVENT_AD_YOADX_UNIT, bundle);
    }

    /**
     * Returns before touching the bundle when errors are disabled. Otherwise the code and message
     * are added to the caller's bundle, which is sent under the error event rather than the unit
     * event and carries no AD_ACTION value.
     */
    private static void error(Context context, Bundle bundle, String msg, int code) {
        if (!errorReportEnabled) {
            return;
        }
        bundle.putInt(AdConstants.AdReportKeys.AD_ERROR_CODE, code);
        bundle.putString(AdConstants.AdReportKeys.AD_ERROR_MSG, msg);
        FirebaseReporter.logEvent(context, AdConstants.AdReportKeys.UD_AD_ERROR, bundle);
    }

    public static void reportShowRequest(Context context, String placementId, String format) {
        FirebaseReporter.logEvent(context, AdConstants.UD_AD_ACTION_REQUEST, scene(placementId, format));
    }

    /**
     * Only forwards, so it sends the same event and bundle as reportShowRequest.
     */
    public static void reportRequest(Context context, String placementId, String format) {
        reportShowRequest(context, placementId, format);
    }

    /**
     * This method, reportFailure and the scene-based reportShowFailed build identical bundles and
     * send the same error event, so the event itself does not distinguish them.
     */
    public static void reportShowSkipped(Context context, String format, String placementId, String msg, int code) {
        error(context, scene(placementId, format), msg, code);
    }

    public static void reportFailure(Context context, String format, String placementId, String msg, int code) {
        error(context, scene(placementId, format), msg, code);
    }

    public static void reportShowFailed(Context context, String format, String placementId, String msg, int code) {
        error(context, scene(placementId, format), msg, code);
    }

    /**
     * Per-unit variant that takes code before msg, the reverse of error(), and keeps the caller's
     * level.
     */
    public static void reportShowFailed(String platform, Context context, String adUnitId, String placement, String requestId,
                                        String level, String functionKey, int code, String msg) {
        error(context, unit(platform, adUnitId, placement, requestId, level, functionKey), msg, code);
    }

    public static void reportLoadStart(String platform, Context context, String adUnitId, String placement, String requestId,
                                       String functionKey) {
        action(context, "load_start", unit(platform, adUnitId, placement, requestId, "", functionKey));
    }

    public static void reportLoadSuccess(String platform, Context context, String adUnitId, String placement, long elapsedMillis,
                                         String requestId, String functionKey) {
        // The elapsed time is added as the response time before action() sets the step name.
        Bundle bundle = unit(platform, adUnitId, placement, requestId, "", functionKey);
        bundle.putLong(AdConstants.AdReportKeys.AD_RESPONSE_TIME_MS, elapsedMillis);
        action(context, "load_success", bundle);
    }

    /**
     * No fill is sent exactly as a load failure: same bundle, same error event, and likewise
     * dropped while errors are disabled.
     */
    public static void reportNoFill(String platform, Context context, String adUnitId, String placement, long elapsedMillis,
                                    String requestId, String functionKey, String msg, int code) {
        reportLoadFailed(platform, context, adUnitId, placement, elapsedMillis, requestId, functionKey, msg, code);
    }

    public static void reportLoadFailed(String platform, Context context, String adUnitId, String placement, long elapsedMillis,
                                        String requestId, String functionKey, String msg, int code) {
        Bundle bundle = unit(platform, adUnitId, placement, requestId, "", functionKey);
        bundle.putLong(AdConstants.AdReportKeys.AD_RESPONSE_TIME_MS, elapsedMillis);
        error(context, bundle, msg, code);
    }

    public static void reportShow(String platform, Context context, String adUnitId, String placement, String requestId,
                                  String level, String functionKey) {
        // The impression is logged under its own event name directly rather than through action(),
        // so its bundle has no AD_ACTION value.
        FirebaseReporter.logEvent(context, AdConstants.UD_AD_ACTION_IMPRESSION,
                unit(platform, adUnitId, placement, requestId, level, functionKey));
    }

    public static void reportClick(String platform, Context context, String adUnitId, String placement, String requestId,
                                   String level, String functionKey) {
        action(context, "click", unit(platform, adUnitId, placement, requestId, level, functionKey));
    }

    public static void reportClickDuration(String platform, Context context, String adUnitId, String placement, String requestId,
                                           String level, String functionKey, long durationMillis) {
        Bundle bundle = unit(platform, adUnitId, placement, requestId, level, functionKey);
        bundle.putLong(AdConstants.AdReportKeys.APP_BACK_DURATION_TIME, durationMillis);
        action(context, "click_duration", bundle);
    }

    /**
     * showDurationMillis comes before functionKey in this parameter list, unlike the other unit
     * reporters, so callers must keep that order.
     */
    public static void reportClose(String platform, Context context, String adUnitId, String placement, String requestId,
                                   String level, long showDurationMillis, String functionKey) {
        Bundle bundle = unit(platform, adUnitId, placement, requestId, level, functionKey);
        bundle.putLong(AdConstants.AdReportKeys.AD_SHOW_DURATION_TIME, showDurationMillis);
        action(context, "close", bundle);
    }

    /**
     * functionKey comes before placement in this parameter list. adValue is dereferenced and must
     * not be null, while responseInfo may be null.
     */
    public static void reportPaidEvent(String platform, Context context, String adUnitId, String functionKey, String placement,
                                       String requestId, String level, AdValue adValue, ResponseInfo responseInfo) {
        // PRECISION is filled with the AdValue's precision type as text.
        Bundle bundle = unit(platform, adUnitId, placement, requestId, String.valueOf(adValue.getPrecisionType()), functionKey);
        // Converts micros to currency units, for example 1500000 micros becomes 1.5 and 2500
        // micros becomes 0.0025.
        bundle.putDouble(AdConstants.AdReportKeys.VALUE, adValue.getValueMicros() / 1000000.0);
        bundle.putString(AdConstants.AdReportKeys.CURRENCY, adValue.getCurrencyCode());
        // Without a ResponseInfo the adapter key is left out of the bundle entirely.
        if (responseInfo != null) {
            bundle.putString(AdConstants.AdReportKeys.AD_ADAPTER, responseInfo.getMediationAdapterClassName());
        }
        action(context, "paid", bundle);
    }
}
