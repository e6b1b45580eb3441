/*
 * Pushes device and campaign attributes to Firebase Analytics as user properties, mirrors them
 * into a static map handed to AppsFlyer as additional data, and logs Firebase events. The map is
 * shared by every call and never cleared, so each setAdditionalData call resends all keys set so
 * far, whether device, VIP or UTM. It also counts calendar days since the first open stored in
 * local storage.
 */
package com.bramerel.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bramerel.base.utils.TimeUtils;
import com.bramerel.cache.storage.StorageKeys;
import com.bramerel.cache.storage.StorageManager;
import com.bramerel.networklibrary.common.util.DeviceInfoUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import com.bramerel.base.installl.InstallModels.InstallInfo;

public class AnalyticsReporter {
    /**
     * Accumulates keys across reportDeviceInfo, setVipStatus and reportUtm; a later put with the
     * same key replaces the earlier value.
     */
    private static final Map<String, Object> additionalData = new HashMap<>();

    public static void reportDeviceInfo(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty("did", DeviceInfoUtils.getDeviceId(context));
        firebaseAnalytics.setUserProperty("mcc", DeviceInfoUtils.getMcc(context));
        firebaseAnalytics.setUserProperty("mnc", DeviceInfoUtils.getMnc(context));
        firebaseAnalytics.setUserProperty("lang", DeviceInfoUtils.getLanguage(context));
        firebaseAnalytics.setUserProperty("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // Records the time of this call, so each call overwrites the property with the current
        // time.
        firebaseAnalytics.setUserProperty("ud_first_open_time", String.valueOf(System.currentTimeMillis()));

        additionalData.put("did", DeviceInfoUtils.getDeviceId(context));
        // The MCC goes to AppsFlyer under ad_country, while Firebase gets it under mcc.
        additionalData.put("ad_country", DeviceInfoUtils.getMcc(context));
        additionalData.put("mnc", DeviceInfoUtils.getMnc(context));
        additionalData.put("lang", DeviceInfoUtils.getLanguage(context));
        additionalData.put("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        additionalData.put("ud_first_open_time", String.valueOf(System.currentTimeMillis()));
        AppsFlyerLib.getInstance().setAdditionalData(additionalData);
    }

    public static void setVipStatus(boolean inVip) {
        // Stored as the string 1 or 0, then the whole shared map is sent again.
        additionalData.put("vip_status", inVip ? "1" : "0");
        AppsFlyerLib.getInstance().setAdditionalData(additionalData);
    }

    /** 返回给定时间次日零点的时间戳 */
    private static long startOfDay(long time) {
        // Example: 15:30 on some day gives 00:00:00.000 of the next day in the default time zone;
        // addOneDay changes this Calendar in place.
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeInMillis(time);
        calendarDate = addOneDay(calendarDate);
        calendarDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarDate.set(Calendar.MINUTE, 0);
        calendarDate.set(Calendar.SECOND, 0);
        calendarDate.set(Calendar.MILLISECOND, 0);
        return calendarDate.getTimeInMillis();
    }

    private static String truncate(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Inputs over 35 characters keep their first 34: a 40-character value becomes 34
        // characters, one of exactly 35 passes unchanged, and null or empty passes through.
        return input.length() > 35 ? input.substring(0, 34) : input;
    }

    public static void reportUtm(Context context, InstallInfo install) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The Firebase instance is fetched before this check, but nothing is set for a null
        // install.
        if (install == null) {
            return;
        }
        firebaseAnalytics.setUserProperty("utm_source", truncate(install.getUtmSource()));
        firebaseAnalytics.setUserProperty("utm_campaign", truncate(install.getUtmCampaign()));
        firebaseAnalytics.setUserProperty("utm_campaign_name", truncate(install.getUtmCampaignName()));
        firebaseAnalytics.setUserProperty("utm_content", truncate(install.getUtmContent()));
        firebaseAnalytics.setUserProperty("utm_medium", truncate(install.getUtmMedium()));
        firebaseAnalytics.setUserProperty("utm_medium_name", truncate(install.getUtmMediumName()));
        firebaseAnalytics.setUserProperty("utm_creative_id", truncate(install.getUtmCreativeId()));
        firebaseAnalytics.setUserProperty("utm_creative_name", truncate(install.getUtmCreativeName()));

        // The same truncated values as the Firebase properties, after which the whole shared map
        // goes to AppsFlyer.
        additionalData.put("utm_source", truncate(install.getUtmSource()));
        additionalData.put("utm_campaign", truncate(install.getUtmCampaign()));
        additionalData.put("utm_campaign_name", truncate(install.getUtmCampaignName()));
        additionalData.put("utm_content", truncate(install.getUtmContent()));
        additionalData.put("utm_medium", truncate(install.getUtmMedium()));
        additionalData.put("utm_medium_name", truncate(install.getUtmMediumName()));
        additionalData.put("utm_creative_id", truncate(install.getUtmCreativeId()));
        additionalData.put("utm_creative_name", truncate(install.getUtmCreativeName()));
        AppsFlyerLib.getInstance().setAdditionalData(additionalData);
    }

    private static Calendar addOneDay(Calendar date) {
        // Setting DAY_OF_YEAR past the last day rolls into the next year, because Calendar
        // instances are lenient by default.
        date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) + 1);
        return date;
    }


    public static int daysSinceFirstOpen() {
        // A missing first-open timestamp is read as -1 and counted as day 1.
        long firstOpenTime = StorageManager.getLong(StorageKeys.FIRST_OPEN_TS_KEY, -1L);
        if (firstOpenTime == -1) {
            return 1;
        }

        long firstTime = firstOpenTime;
        long currentTime = System.currentTimeMillis();
        // Counted from midnight after the first open; the difference is divided by 86,400,000 ms
        // and truncated toward zero, so a negative difference still gives 0 before the +1.
        int days = (int) ((currentTime - startOfDay(firstTime)) / (1000 * 60 * 60 * 24)) + 1;

        // Example, first open at 15:00 on day D: at 18:00 on D the difference is -6 h, giving 1,
        // and TimeUtils.isSameDay holds, so 1; at 10:00 on D+1 it is 10 h, giving 1, plus one
        // gives 2; at 10:00 on D+2 it is 34 h, giving 2, so 3.
        return TimeUtils.isSameDay(firstTime, currentTime) ? days : days + 1;
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
    }

    public static void logCampaignDetails(Context context, String source, String medium, String campaign) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("campaign", campaign);
        bundle.putString("medium", medium);
        bundle.putString("source", source);
        // Logged as campaign_details with campaign, medium and source string params, null values
        // included.
        firebaseAnalytics.logEvent("campaign_details", bundle);
    }

    public static void setUserId(Context context, String userId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Null or empty ids are ignored, so no user id is set for them.
        if (!TextUtils.isEmpty(userId))
            firebaseAnalytics.setUserId(userId);
    }
}
