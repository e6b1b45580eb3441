/*
 * Reports ad impressions and turns ad revenue into persisted running totals. reportImpression
 * builds one Bundle with buildAdBundle, logs it through FirebaseReporter, then passes the same
 * micro-unit value to accumulateValue. accumulateValue keeps two counters in CacheManager: an
 * unreported remainder and a lifetime total. Each time the remainder reaches 100000 micros (0.1
 * USD), it logs a separate value event and carries the leftover forward.
 */
package com.bramerel.editor.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;
import com.bramerel.editor.cache.CacheKeys;
import com.bramerel.editor.cache.CacheManager;
import com.bramerel.editor.util.CountryUtils;

public class AdReport {

    /**
     * These three keys carry the "sp" prefix, so CacheImpl stores them through BaseStorage. The
     * "current" key holds the unreported remainder in micros, the "count" key holds how many value
     * events have been sent, and the "total" key holds the lifetime sum in micros.
     */
    static final String KEY_CURRENT_VALUE = CacheKeys.PREFIX_SP_AD + "app_ad_current_value";
    static final String KEY_VALUE_COUNT = CacheKeys.PREFIX_SP_AD + "app_ad_value_count";
    static final String KEY_TOTAL_VALUE = CacheKeys.PREFIX_SP_AD + "app_ad_total_value";

    static final String EVENT_AD_VALUE = "uac_advalue";
    static final String EVENT_AD_IMPRESSION = "ud_ad_impression";

    /**
     * value is in micro-units, where 1000000 equals 1 USD. The impression event is logged first,
     * and then the same value feeds the threshold counters.
     */
    public static void reportImpression(Context context, String adId, String adScenes, String adUnitName, String adUnitId, long value, String adFormat, int precision, ResponseInfo responseInfo, String loadedAdapterResponseSource) {
        Bundle bundle = buildAdBundle(context, adId, adScenes, adUnitName, adUnitId, value, adFormat, precision, responseInfo, loadedAdapterResponseSource);
        FirebaseReporter.logEvent(context, EVENT_AD_IMPRESSION, bundle);
        accumulateValue(context, value);
    }

    /**
     * Every field is a string except "value", which is a double. ad_adapter is only present when
     * responseInfo is non-null. The UTM and helper fields are appended at the end.
     */
    public static Bundle buildAdBundle(Context context, String adId, String adScenes, String adUnitName, String adUnitId, long value, String adFormat, int precision, ResponseInfo responseInfo, String loadedAdapterResponseSource) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", adId);
        bundle.putString("ad_platform", "yoadx");
        bundle.putString("ad_scenes", adScenes);
        if (responseInfo != null) {
            bundle.putString("ad_adapter", responseInfo.getMediationAdapterClassName());
        }
        bundle.putString("ad_source", loadedAdapterResponseSource);
        bundle.putString("precision", String.valueOf(precision));
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_unit_name", adUnitName);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("currency", "USD");
        // Converts micros to USD, for example 2500 becomes 0.0025.
        bundle.putDouble("value", value / 1000000.0);
        bundle.putString("ad_country", CountryUtils.getCountryCode(context));
        AppsFlyerReporter.addUtmParams(bundle);
        AppsFlyerReporter.addHelperParams(bundle);
        return bundle;
    }

    public static void accumulateValue(Context context, long value) {
        // Worked example: a stored remainder of 80000 plus a value of 150000 gives 230000. Integer
        // division by 100000 gives 2, so the event reports 0.2 and 30000 is stored back. The total
        // is saved before the threshold check, so total_value already includes this value.
        long currentValue = CacheManager.getLong(KEY_CURRENT_VALUE, 0L) + value;
        long totalValue = CacheManager.getLong(KEY_TOTAL_VALUE, 0L) + value;
        CacheManager.put(KEY_TOTAL_VALUE, totalValue);
        int valueSplitCount = (int) (currentValue / 100000);
        if (valueSplitCount >= 1) {
            // cnt grows by one per event, however many 0.1 steps that event covers.
            int valueCount = CacheManager.getInt(KEY_VALUE_COUNT, 0) + 1;
            Bundle bundle = new Bundle();
            bundle.putDouble("value", valueSplitCount * 0.1);
            bundle.putInt("cnt", valueCount);
            bundle.putString("currency", "USD");
            bundle.putDouble("total_value", totalValue / 1000000.0);
            bundle.putString("ad_country", CountryUtils.getCountryCode(context));
            FirebaseReporter.logEvent(context, EVENT_AD_VALUE, bundle);
            // Only the reported part is subtracted, so the sub-threshold rest carries over to
            // later calls.
            CacheManager.put(KEY_CURRENT_VALUE, currentValue - valueSplitCount * 100000L);
            CacheManager.put(KEY_VALUE_COUNT, valueCount);
        } else {
            CacheManager.put(KEY_CURRENT_VALUE, currentValue);
        }
    }

    /**
     * A mutable static shared by all callers. resetScenes sets it back to the empty string.
     */
    public static String adScenes = "";

    public static void resetScenes() {
        adScenes = "";
    }
}
