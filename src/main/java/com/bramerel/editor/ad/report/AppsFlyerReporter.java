/*
 * Sends ad revenue and ad action data to AppsFlyer, and enriches Bundles with install attribution
 * and helper fields. On the revenue path, reportPaidEvent calls reportAdRevenue. That method adds
 * the full UTM fields, encodes the bundle with CallbackParams into one string and logs it as
 * "adrevenue". It then logs AppsFlyer ad revenue with AdMob as the mediation network, and an
 * "ad_view" event with the USD amount. reportAdAction and reportAdEvent take the same encoding
 * path but log "adaction". Throwables from the AppsFlyer SDK calls are caught and only printed.
 */
package com.bramerel.editor.ad.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdValue;
import com.bramerel.editor.constants.ReportConstants;
import com.bramerel.editor.helper.ReportExtrasHelper;
import com.bramerel.editor.server.AdReportInstallInfoBean;
import com.bramerel.editor.server.InstallInfoManager;
import com.bramerel.editor.util.CountryUtils;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppsFlyerReporter {

    /**
     * The caller's bundle is modified, so the UTM keys added here stay in it. The bundle must be
     * non-null and must hold an ad_format entry, because that value is dereferenced directly.
     */
    public static void reportAdRevenue(@NonNull Context context, @NonNull AdValue adValue, Bundle bundle) {
        addFullUtmParams(bundle);
        String params = CallbackParams.INSTANCE.encode(bundle);

        // callback
        logAdRevenueParams(context, params);

        // adrevenue
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("country", CountryUtils.getCountryCode(context));
        additionalParameters.put("ad_unit", bundle.getString("ad_unit_id"));
        // Maps "interstitial", "banner", "native" and "rewarded" to the matching event type. Any
        // other format leaves ad_type unset.
        if (bundle.getString("ad_format").equals("interstitial")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.INTERSTITIAL.toString());
        } else if (bundle.getString("ad_format").equals("banner")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.BANNER.toString());
        } else if (bundle.getString("ad_format").equals("native")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.NATIVE.toString());
        } else if (bundle.getString("ad_format").equals("rewarded")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.REWARDED.toString());
        }

        // The same encoded string goes both into the "adrevenue" event and into the revenue log's
        // extra parameters.
        additionalParameters.put("callback_event_params", params);

        try {
            // Converts micros to currency units, for example 1250000 becomes 1.25. The currency is
            // always taken from Locale.US, whatever code adValue carries.
            AppsFlyerAdRevenue.logAdRevenue(MediationNetwork.googleadmob.name(), MediationNetwork.googleadmob, Currency.getInstance(Locale.US), (double) adValue.getValueMicros() / 1000000.0, additionalParameters);
            // ad_view
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_currency", Currency.getInstance(Locale.US).getCurrencyCode());
            eventValue.put("af_revenue", (double) adValue.getValueMicros() / 1000000.0);
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "ad_view", eventValue);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Delegates unchanged to reportAdRevenue.
     */
    public static void reportPaidEvent(@NonNull Context context, @NonNull AdValue adValue, Bundle bundle) {
        reportAdRevenue(context, adValue, bundle);
    }

    /**
     * Wraps an already encoded string under callback_event_params and logs it as "adaction" with
     * the application context.
     */
    public static void logAdAction(Context context, String callbackEventParam) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("callback_event_params", callbackEventParam);
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adaction", eventValue);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Does the same as logAdAction but logs under the event name "adrevenue".
     */
    public static void logAdRevenueParams(Context context, String callbackEventParam) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("callback_event_params", callbackEventParam);
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adrevenue", eventValue);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Adds all eight UTM fields before encoding, so the action payload carries full attribution.
     */
    public static void reportAdAction(Context context, Bundle bundle) {
        addFullUtmParams(bundle);
        String params = CallbackParams.INSTANCE.encode(bundle);
        logAdAction(context, params);
    }

    public static void reportAdEvent(Context context, Bundle bundle) {
        addFullUtmParams(bundle);
        String params = CallbackParams.INSTANCE.encode(bundle);
        logAdAction(context, params);
    }

    /**
     * A null bundle is ignored. Install info is used only when it exists and has a non-empty UTM
     * source. Otherwise only user_utm_source is set, from the default source, and the other seven
     * keys stay absent.
     */
    public static void addFullUtmParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        AdReportInstallInfoBean adReportInstallInfoBean = InstallInfoManager.getInstance().getInstallInfo();
        if (adReportInstallInfoBean != null && !TextUtils.isEmpty(adReportInstallInfoBean.getUtmSource())) {
            bundle.putString("user_utm_source", adReportInstallInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", adReportInstallInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", adReportInstallInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", adReportInstallInfoBean.getUtmMediumSource());
            bundle.putString("user_utm_medium", adReportInstallInfoBean.getUtmMedium());
            bundle.putString("user_utm_medium_name", adReportInstallInfoBean.getUtmMediumName());
            bundle.putString("user_utm_creative_id", adReportInstallInfoBean.getUtmCreativeId());
            bundle.putString("user_utm_creative_name", adReportInstallInfoBean.getUtmCreativeName());
        } else {
            bundle.putString("user_utm_source", InstallInfoManager.getInstance().getDefaultUtmSource());
        }
    }

    /**
     * Uses the same condition as addFullUtmParams but writes only the first four fields.
     * AdReport.buildAdBundle uses this shorter set.
     */
    public static void addUtmParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        AdReportInstallInfoBean adReportInstallInfoBean = InstallInfoManager.getInstance().getInstallInfo();
        if (adReportInstallInfoBean != null && !TextUtils.isEmpty(adReportInstallInfoBean.getUtmSource())) {
            bundle.putString("user_utm_source", adReportInstallInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", adReportInstallInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", adReportInstallInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", adReportInstallInfoBean.getUtmMediumSource());
        } else {
            bundle.putString("user_utm_source", InstallInfoManager.getInstance().getDefaultUtmSource());
        }
    }

    /**
     * Copies the current static values of ReportExtrasHelper at call time, and only while its
     * enabled flag is true. Otherwise the bundle is left untouched.
     */
    public static void addHelperParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (ReportExtrasHelper.enabled) {
            bundle.putString(ReportConstants.ExtraKeys.KEY_LABEL, ReportExtrasHelper.label);
            bundle.putString(ReportConstants.ExtraKeys.KEY_GROUP, ReportExtrasHelper.group);
            bundle.putString(ReportConstants.ExtraKeys.KEY_VARIANT, ReportExtrasHelper.variant);
            bundle.putString(ReportConstants.ExtraKeys.KEY_TAG, ReportExtrasHelper.tag);
            bundle.putInt(ReportConstants.ExtraKeys.KEY_LEVEL, ReportExtrasHelper.level);
            bundle.putString(ReportConstants.ExtraKeys.KEY_NOTE, ReportExtrasHelper.note);
            bundle.putBoolean(ReportConstants.ExtraKeys.KEY_FLAG, ReportExtrasHelper.flag);
        }
    }

    /**
     * Returns "wifi" or "mobile" for a connected network of that type. Any other connected type,
     * or no active connection, returns "no net".
     */
    public static String networkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnected()) {
            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        }
        return "no net";
    }

    /**
     * Trims the string to at most 100 characters.
     */
    public static String truncate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Example: a 150-character string keeps its characters 0 to 99. Null and empty input came
        // back unchanged from the check above.
        return str.length() > 100 ? str.substring(0, 100) : str;
    }

    public static boolean utmEnabled = false;
    public static String lastUtmSource = "", lastUtmCampaign = "", lastUtmMedium = "";

}
