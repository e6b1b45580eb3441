/*
 * Static entry point of the ad library, with all state held in static fields. init copies server
 * settings into ServerParams and ServerDefaults, then runs a one-time setup: local config load,
 * cloud config refresh and AppsFlyer ad revenue. After that it starts Mobile Ads when ads are
 * enabled and loadAds is true. requestConsent runs the UMP consent flow through ConsentManager,
 * saves the outcome and starts Mobile Ads only if ads may be requested. The adEnabled flag behind
 * isAdAvailable gates ad setup here and in the ad managers.
 */
package com.bramerel.editor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.bramerel.editor.ad.manager.ConsentManager;
import com.bramerel.editor.ad.report.FirebaseReporter;
import com.bramerel.editor.cache.CacheManager;
import com.bramerel.editor.server.constants.ServerDefaults;
import com.bramerel.editor.server.constants.ServerParams;

import consent.ConsentState;
import consent.ConsentStore;

public class AdSdk {

    private static boolean adEnabled = true;


    public static boolean debugMode = false;


    public static String adPubId = "";

    public static void setDebugMode(boolean debugMode) {
        AdSdk.debugMode = debugMode;
    }

    public static void init(@NonNull Context context, String channel, String appKey,
                            int appVersion, boolean debug,
                            String baseUrl, String backupUrl, @RawRes int resId) {
        // Same as the full overload with loadAds set to true, so Mobile Ads is started whenever
        // ads are enabled.
        init(context, channel, appKey, appVersion, debug, baseUrl, backupUrl, resId, true);
    }


    public static void init(@NonNull Context context, String channel, String appKey,
                            int appVersion, boolean debug,
                            String baseUrl, String backupUrl, @RawRes int resId, boolean loadAds) {
        CacheManager.init(context);
        ServerParams.channel = channel;
        ServerParams.appKey = appKey;
        ServerParams.appVersion = appVersion;
        ServerParams.debug = debug;
        // Null or empty URLs and a resId of 0 keep the current ServerDefaults values, so a caller
        // can override only some of them.
        if (!TextUtils.isEmpty(baseUrl)) {
            ServerDefaults.baseUrl = baseUrl;
        }
        if (!TextUtils.isEmpty(backupUrl)) {
            ServerDefaults.backupUrl = backupUrl;
        }

        if (resId != 0) {
            ServerDefaults.resId = resId;
        }

        // Only the first call does this setup; later init calls still overwrite ServerParams but
        // do not reload configuration.
        initOnce(context);

        // Both conditions must hold; otherwise Mobile Ads can still be started later through
        // requestConsent or initMobileAds.
        if (isAdAvailable() && loadAds) {
            initMobileAds(context, null);
        }
    }

    /** The hot-start page shows ads only, so it is on while ads are. */
    public static boolean isHotAppEnabled() { return isAdAvailable(); }

    public static boolean isAdAvailable() {
        return adEnabled;
    }

    public static void setAdReportEnabled(boolean adReportEnabled) {
        FirebaseReporter.enabled = adReportEnabled;
    }

    public static String getAdPubId() {
        return adPubId;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so null and "" both throw; any other value is stored
     * after AdUnitChecker.trimAdUnitId.
     */
    public static void setAdPubId(String adPubId) {
        if (TextUtils.isEmpty(adPubId)) {
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }
        AdSdk.adPubId = com.bramerel.editor.util.AdUnitChecker.trimAdUnitId(adPubId);
    }


    public static void setErrorReportEnabled(boolean errorReportEnabled) {
        com.bramerel.editor.ad.report.AdReporter.errorReportEnabled = errorReportEnabled;
    }

    private static volatile boolean initialized;

    private static void initOnce(@NonNull Context context) {
        // The flag is set before the loaders run, so any later call returns here at once.
        if (initialized) {
            return;
        }
        initialized = true;

        com.bramerel.editor.util.AppConfigLoader.load(context);

        com.bramerel.editor.cloud.CloudConfigManager.getInstance().refresh(context);


        // The Application is taken from the given context, so any app Context works here.
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder((Application) context.getApplicationContext()).build());
    }

    /**
     * The wrapping listener saves the consent result before the caller's listener runs, so
     * ConsentStore and ConsentState are current by the time the caller is told.
     */
    public static void requestConsent(Activity activity, String logFlag, final ConsentManager.OnConsentCompleteListener listener) {
        ConsentManager consentManager = ConsentManager.Companion.getInstance(activity);
        consentManager.gatherConsent(activity, new ConsentManager.OnConsentCompleteListener() {
            @Override
            public void onConsentComplete(@Nullable FormError formError) {
                if (formError != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("ump errorCode = ");
                    builder.append(formError.getErrorCode());
                    builder.append("msg = ");
                    builder.append(formError.getMessage());
                }
                // The result is stored both persistently and in ConsentState, and this runs even
                // when formError is non-null.
                boolean canRequestAds = consentManager.canRequestAds();
                ConsentStore.save(activity.getApplicationContext(), canRequestAds);
                ConsentState.update(canRequestAds);
                if (consentManager.canRequestAds()) {
                    initMobileAds(activity.getApplicationContext(), null);
                }
                // Asks the activity to rebuild its options menu when a privacy options entry is
                // required.
                if (consentManager.isPrivacyOptionsRequired()) {
                    activity.invalidateOptionsMenu();
                }
                // The caller's listener is optional and receives the original form error, which
                // may be null.
                if (listener != null) {
                    listener.onConsentComplete(formError);
                }
            }
        }, logFlag);
    }

    public static void initMobileAds(Context context, OnInitializationCompleteListener onInitializationCompleteListener) {

        // A null listener selects the one-argument initialize, so no completion callback is
        // passed.
        if (onInitializationCompleteListener == null) {
            MobileAds.initialize(context);
            return;
        }
        MobileAds.initialize(context, onInitializationCompleteListener);
    }

    /**
     * Read by isAdAvailable and isHotAppEnabled; setting false before init keeps init from
     * starting Mobile Ads.
     */
    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }
}
