/*
 * Works out where the app install came from by combining two sources: the Play Install Referrer
 * service and AppsFlyer conversion data. Each is parsed into an InstallModels.InstallInfo record.
 * One record is chosen, persisted, reported once and announced to registered listeners. All state
 * is static and shared by the two asynchronous paths; installStatus and referrerStatus decide
 * which path calls handleInstallReferrer, the common end point. initInstallTracking must run first
 * so that appContext is set and both sources are started; onConversionData and
 * onAttributionFailure are the entry points for AppsFlyer results.
 */
package com.bramerel.base.installl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.bramerel.base.auth.SourceChecker;
import com.bramerel.base.installl.bean.InstallParamsRequest;
import com.bramerel.base.installl.handler.InstallReferrerHandler;
import com.bramerel.base.report.AnalyticsReporter;
import com.bramerel.base.report.InstallReporter;
import com.bramerel.base.report.InstallInfoTask;
import com.bramerel.cache.storage.StorageKeys;
import com.bramerel.cache.storage.StorageManager;
import com.bramerel.networklibrary.common.util.HandlerUtil;
import com.bramerel.networklibrary.common.util.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstallReferrerManager {
    /**
     * Fallback source labels that resolveDefaultSource returns when the referrer has neither
     * utm_source nor pid.
     */
    private static String defaultFacebookSource = "Facebook";
    private static String afValueNullSource = "Af value null";
    private static String defaultTikTokSource = "TikTok";
    private static String defaultGoogleAdsSource = "Google Ads ACI";
    private static final int STATUS_ACTIVE = 1;
    /**
     * Created lazily by addInstallListener, so it stays null until the first listener registers.
     * Duplicates and null entries are kept.
     */
    private static List<InstallListener> installListeners;
    /**
     * Record parsed from the Play referrer in this process; the AppsFlyer callbacks may mutate it
     * later.
     */
    private static InstallModels.InstallInfo installInfo;
    /**
     * In-memory copy of the stored Play utm_source, loaded on demand by getStoredGpReferrer.
     */
    private static String gpReferrerUtmSource;
    /**
     * Set to RESULT_FAILED (2) whenever conversion data arrives and to 1 once the non-organic
     * branch has taken over handling. The Play path handles the install itself while this is still
     * 2.
     */
    private static int referrerStatus;
    private static Context appContext;
    /**
     * Raw referrer string with the "&info_source=gp" suffix, or the custom referrer plus that
     * suffix. It stays "" until a Play result arrives.
     */
    private static String referrerInfo = "";
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAILED = 2;
    public static final String INSTALL_REFERRER_TAG = "InstallReferrer";
    /**
     * Memory copy of the record under "file_key_install_info"; getCachedInstallInfo trusts it only
     * while it has a utm source.
     */
    private static InstallModels.InstallInfo cachedInstallInfo;
    /**
     * Record built from non-organic AppsFlyer data, or null after organic data.
     * handleInstallReferrer prefers it over the Play record unless that record carries the partner
     * tag.
     */
    private static InstallModels.InstallInfo nonOrganicInfo;
    /**
     * Blocks a second initInstallTracking until handleInstallReferrer or one of the stored-info
     * branches clears it.
     */
    private static boolean isInitializing;
    /**
     * Key/value pairs parsed from the referrer. The map is shared and not cleared here, so keys
     * from an earlier buildInstallInfo call stay visible to later lookups.
     */
    private static final Map<String, String> referrerParams = new HashMap<>();
    public static String appsFlyerUid = "";
    /**
     * Starts at 0 while the Play result is pending. It is 2 when the Play path failed or finished
     * without handling, and 1 when it called handleInstallReferrer. onConversionData uses it to
     * avoid handling the install twice.
     */
    private static int installStatus;
    public static String campaignValue = "";
    /**
     * When useCustomReferrer is true, this replaces the referrer string returned by the Play
     * service before parsing.
     */
    public static String customReferrer = "";
    public static boolean useCustomReferrer = false;

    /**
     * appContext is updated before the guard, so the latest context wins even when a previous run
     * is still in progress.
     */
    @WorkerThread
    public static void initInstallTracking(Context context, String appsFlyerKey) {
        appContext = context;
        if (isInitializing) {
            return;
        }
        isInitializing = true;
        // Runs before the referrer connection starts.
        InstallInfoTask.start();
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            // The listener is called asynchronously; the stored-info check below runs without
            // waiting for it.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // These are InstallReferrerResponse codes: 0 OK, 1 SERVICE_UNAVAILABLE, 2
                    // FEATURE_NOT_SUPPORTED. Any other code leaves installStatus unchanged.
                    switch (responseCode) {
                        case RESULT_OK:
                            InstallReferrerHandler helper = new InstallReferrerHandler(InstallReferrerManager.appContext);
                            helper.setCallback(referrerDetails -> {
                                // The handler's result comes back through this callback; the
                                // client is closed only after the details are handled.
                                handleReferrerDetails(context, referrerClient, referrerDetails);
                            });
                            helper.fetchReferrer(referrerClient);
                            break;
                        case RESULT_FAILED:
                            InstallReferrerManager.installStatus = RESULT_FAILED;
                            break;
                        case 1:
                            InstallReferrerManager.installStatus = RESULT_FAILED;
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    InstallReferrerManager.installStatus = RESULT_FAILED;
                }

                // Parses the Play referrer into installInfo, then decides whether this path or the
                // AppsFlyer path finishes the install. A null result still yields an empty record
                // with infoSource "gp".
                private void handleReferrerDetails(Context context, InstallReferrerClient referrerClient, ReferrerDetails referrerDetails) {
                    String rawInstallInfo = "";
                    if (referrerDetails == null) {
                        InstallReferrerManager.installStatus = RESULT_FAILED;
                    } else {
                        rawInstallInfo = referrerDetails.getInstallReferrer();
                        // Example: "utm_source=abc&utm_medium=cpc" becomes
                        // "utm_source=abc&utm_medium=cpc&info_source=gp" before parsing.
                        rawInstallInfo = rawInstallInfo + "&info_source=gp";
                        if (useCustomReferrer) {
                            // With a custom referrer, the parsed string lacks the
                            // "&info_source=gp" suffix, but referrerInfo gets it on the next
                            // statement; setInfoSource("gp") covers the parsed record either way.
                            rawInstallInfo = InstallReferrerManager.customReferrer;
                        }
                        InstallReferrerManager.referrerInfo = useCustomReferrer
                                ? rawInstallInfo + "&info_source=gp" : rawInstallInfo;
                    }
                    InstallReferrerManager.installInfo = buildInstallInfo(rawInstallInfo);
                    InstallReferrerManager.installInfo.setReferrerInfo(InstallReferrerManager.referrerInfo);
                    InstallReferrerManager.installInfo.setInfoSource("gp");
                    // The utm source is stored and listeners are told only when a source was
                    // found, either from the parameters or from resolveDefaultSource.
                    if (!TextUtils.isEmpty(InstallReferrerManager.installInfo.getUtmSource())) {
                        InstallReferrerManager.saveGpReferrer(InstallReferrerManager.installInfo.getUtmSource());
                        InstallReferrerManager.notifyInstallListeners();
                    }
                    InstallReferrerManager.installStatus = RESULT_FAILED;
                    // This path handles the install if the referrer has the partner tag, or if
                    // conversion data already arrived and left referrerStatus at 2. Otherwise it
                    // stays 2 so that the non-organic conversion branch takes over.
                    if (isPartnerReferrer(rawInstallInfo) || InstallReferrerManager.referrerStatus == RESULT_FAILED) {
                        InstallReferrerManager.installStatus = 1;
                        handleInstallReferrer(context);
                    } else {
                        InstallReferrerManager.installStatus = RESULT_FAILED;
                    }
                    try {
                        referrerClient.endConnection();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // AppsFlyer setup shares the try block with the referrer client, so an exception from
            // building or connecting the client also skips AppsFlyer init. The UID is read right
            // after start.
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            instance.setDebugLog(false);
            instance.init(appsFlyerKey, null, context);
            AppsFlyerLib.getInstance().start(context);
            appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable ignoreInstallFail) {
        }
        // Already handled: the partner copy is rewritten from the stored record and nothing is
        // reported again.
        boolean isInstallReported = StorageManager.getBoolean(StorageKeys.INSTALL_HANDLED, false);
        if (isInstallReported) {
            isInitializing = false;
            saveInstallInfo(getStoredInstallInfo());
        } else {
            // Not yet handled, but a record was stored earlier: it is re-saved, reported
            // (sendInstallReport still checks its own flag) and announced at once, without the
            // delay used in handleInstallReferrer.
            InstallModels.InstallInfo storedInstallInfo = getStoredInstallInfo();
            if (storedInstallInfo != null) {
                isInitializing = false;
                saveInstallInfo(getStoredInstallInfo());
                reportInstall(context, storedInstallInfo);
                notifyInstallInfoChanged(isCampaignValid(), storedInstallInfo);
            }
        }
    }

    public static void notifyInstallListeners() {
        if (installListeners == null || installListeners.size() == 0) {
            return;
        }
        // 创建副本
        List<InstallListener> copyListeners = new CopyOnWriteArrayList<>(installListeners);
        for (InstallListener installListener : copyListeners) {
            if (installListener != null) {
                installListener.onReferrerReceived();
            }
        }
    }

    public static void notifyAttributionListeners() {
        if (installListeners == null || installListeners.size() == 0) {
            return;
        }
        // 创建副本
        List<InstallListener> copyListeners = new CopyOnWriteArrayList<>(installListeners);
        for (InstallListener installListener : copyListeners) {
            if (installListener != null) {
                installListener.onAttributionUpdated();
            }
        }
    }

    /**
     * Null-tolerant wrapper around sendInstallReport.
     */
    private static void reportInstall(@NonNull Context context, InstallModels.InstallInfo installInfo) {
        if (installInfo == null) {
            return;
        }
        sendInstallReport(context, installInfo);
    }

    /**
     * Checks the cached record's utm source first, then the stored Play source, and delegates the
     * decision to SourceChecker; an empty source is passed through as is.
     */
    public static boolean isCampaignValid() {
        if (getCachedInstallInfo() != null && !TextUtils.isEmpty(getCachedInstallInfo().getUtmSource())) {
            return SourceChecker.INSTANCE.isCampaignValid(getCachedInstallInfo().getUtmSource());
        }
        if (TextUtils.isEmpty(gpReferrerUtmSource)) {
            gpReferrerUtmSource = getStoredGpReferrer();
        }
        return SourceChecker.INSTANCE.isCampaignValid(gpReferrerUtmSource);
    }

    /**
     * Parses an "&"-separated referrer into a record. Only pairs with exactly one "=" and a
     * non-empty key and value are kept, so "a=b=c" and "key=" are dropped. An empty input returns
     * an empty record and leaves referrerParams untouched.
     */
    private static InstallModels.InstallInfo buildInstallInfo(@NonNull String rawInstallInfo) {
        InstallModels.InstallInfo installInfo = new InstallModels.InstallInfo();
        if (TextUtils.isEmpty(rawInstallInfo)) {
            return installInfo;
        }
        new StringBuilder().append("install referrer").append(rawInstallInfo);
        if (!TextUtils.isEmpty(rawInstallInfo)) {
            //取出字段，map
            String[] parts = rawInstallInfo.split("&");
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    String[] keyValue = part.split("=");
                    if (keyValue.length == 2) {
                        String token = keyValue[0];
                        String value = keyValue[1];
                        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(value)) {
                            referrerParams.put(token, value);
                        }
                    }
                }
            }

            installInfo.setCnl(getReferrerParam(ReferrerKeys.KEY_CNL));
            // The source falls back from utm_source to pid to a guess from the raw string.
            // Example: "gclid=xyz&info_source=gp" has neither key, so resolveDefaultSource returns
            // "Google Ads ACI".
            String source = getReferrerParam(ReferrerKeys.KEY_UTM_SOURCE);
            if (TextUtils.isEmpty(source)) {
                source = getReferrerParam(ReferrerKeys.KEY_PID);
            }
            if (TextUtils.isEmpty(source)) {
                source = resolveDefaultSource(rawInstallInfo);
            }

            installInfo.setUtmSource(source);
            installInfo.setUtmCampaign(getReferrerParam(ReferrerKeys.KEY_UTM_CAMPAIGN));
            installInfo.setUtmMedium(getReferrerParam(ReferrerKeys.KEY_UTM_MEDIUM));
            installInfo.setUtmContent(getReferrerParam(ReferrerKeys.KEY_UTM_CONTENT));
            installInfo.setInfoSource(getReferrerParam(ReferrerKeys.KEY_INFO_SOURCE));
            installInfo.setCpiCost(getReferrerParam(ReferrerKeys.KEY_CPI_COST));
            installInfo.setRawReferrer(rawInstallInfo);

        }
        return installInfo;
    }

    public static String getReferrerInfo() {
        return referrerInfo;
    }

    /** The record parsed from the Play referrer on this launch (null until it came in). */
    public static InstallModels.InstallInfo getPlayInstallInfo() {
        return installInfo;
    }

    /**
     * True only if the raw string contains "yoadx" (case-sensitive).
     */
    static boolean isPartnerReferrer(String referrerInfo) {
        return containsPartnerTag(referrerInfo);
    }

    /**
     * Returns null when nothing was ever stored under "file_key_install_info".
     */
    public static InstallModels.InstallInfo getStoredInstallInfo() {
        return StorageManager.getObject("file_key_install_info", null,
                InstallModels.InstallInfo.class);
    }

    /**
     * Callers pass the result of isCampaignValid() as the flag.
     */
    public static void notifyInstallInfoChanged(boolean isPartnerReferrer, InstallModels.InstallInfo installInfo) {
        if (installListeners == null || installListeners.size() == 0) {
            return;
        }
        List<InstallListener> copyListeners = new CopyOnWriteArrayList<>(installListeners);
        for (InstallListener installListener : copyListeners) {
            if (installListener != null) {
                installListener.onInstallInfoChanged(isPartnerReferrer, installInfo);
            }
        }
    }

    /**
     * Takes the AppsFlyer conversion result. Null data or an organic status always leads to
     * handleInstallReferrer. Non-organic data leads there only when the Play path has already
     * finished without handling.
     */
    public static void onConversionData(Map<String, Object> conversionData) {
        Context context = appContext;
        if (context == null) {
            // Falls back to the application instance from the utility library when
            // initInstallTracking has not set a context.
            context = Utils.getApp();
        }
        // Marks that conversion data has arrived, so a Play result that comes later runs
        // handleInstallReferrer itself.
        referrerStatus = RESULT_FAILED;
        if (conversionData == null) {
            handleInstallReferrer(context);
        } else {
            String afStatus = conversionData.get("af_status") == null ? "" :
                    (String) conversionData.get("af_status");
            if (Objects.equals(afStatus, "Non-organic")) {
                // The first parser whose canParse accepts the map wins. The fallback receives the
                // in-memory Play utm source, which may still be unloaded.
                if (ConversionParsers.PrimaryParser.canParse(conversionData)) {
                    nonOrganicInfo = ConversionParsers.PrimaryParser.parse(conversionData);
                } else if (ConversionParsers.SecondaryParser.canParse(conversionData)) {
                    nonOrganicInfo = ConversionParsers.SecondaryParser.parse(conversionData);
                } else if (ConversionParsers.TertiaryParser.canParse(conversionData)) {
                    nonOrganicInfo = ConversionParsers.TertiaryParser.parse(conversionData);
                } else {
                    nonOrganicInfo = ConversionParsers.FallbackParser.parse(conversionData,
                            gpReferrerUtmSource);
                }
                nonOrganicInfo.setReferrerInfo(referrerInfo);
                // installStatus 0 means the Play result is still pending and will handle the
                // install. 1 means it has already handled it.
                if (installStatus == RESULT_FAILED) {
                    referrerStatus = 1;
                    handleInstallReferrer(appContext);
                }
            } else {
                nonOrganicInfo = null;
                // Flattens the map into "k=v&" pairs in the map's iteration order, with a trailing
                // "&". Example: {af_status=Organic} becomes "af_status=Organic&".
                StringBuilder result = new StringBuilder();
                for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                    result.append(entry.getKey()).append("=")
                            .append(entry.getValue()).append("&");
                }
                String data = result.toString();
                if (installInfo != null) {
                    if (TextUtils.isEmpty(installInfo.getUtmSource())) {
                        String status = (String) conversionData.get("af_status");
                        // An empty Play source is replaced by the af_status value, for example
                        // "Organic".
                        installInfo.setUtmSource(status);
                    }
                    // Example: infoSource "gp" becomes "gp_af"; a null infoSource would become
                    // "null_af".
                    String si = installInfo.getInfoSource() + "_af";
                    installInfo.setInfoSource(si);
                    installInfo.setAfReferrer(data);
                    installInfo.setReferrerInfo(referrerInfo);
                }
                handleInstallReferrer(context);
            }
        }
    }

    /**
     * Stores only the utm fields as JSON under a separate key. It runs on every handled path, even
     * when the install was already reported.
     */
    public static void saveInstallInfo(InstallModels.InstallInfo installInfo) {
        if (installInfo == null) {
            return;
        }
        InstallModels.PartnerInstallInfo afInstallInfo = new InstallModels.PartnerInstallInfo();
        afInstallInfo.setUtmSource(installInfo.getUtmSource());
        afInstallInfo.setUtmCampaign(installInfo.getUtmCampaign());
        afInstallInfo.setUtmCampaignName(installInfo.getUtmCampaignName());
        afInstallInfo.setUtmContent(installInfo.getUtmContent());
        afInstallInfo.setUtmMedium(installInfo.getUtmMedium());
        afInstallInfo.setUtmMediumName(installInfo.getUtmMediumName());
        afInstallInfo.setUtmCountry(installInfo.getUtmCountry());
        afInstallInfo.setUtmCreativeId(installInfo.getUtmCreativeId());
        afInstallInfo.setUtmCreativeName(installInfo.getUtmCreativeName());
        afInstallInfo.setUtmExtra(installInfo.getUtmExtra());

        StorageManager.put("file_key_install_info_for_yoadx",
                new Gson().toJson(afInstallInfo), true);
    }

    /**
     * Sends nothing once INSTALL_REPORTED is stored; reportInstallParams also checks
     * INSTALL_HANDLED.
     */
    public static void sendInstallReport(@NonNull Context context, @NonNull InstallModels.InstallInfo installInfo) {
        boolean isInstallParamsReported =
                StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
        if (!isInstallParamsReported) {
            AnalyticsReporter.reportUtm(context, installInfo);
            reportInstallParams(installInfo);
        }
    }

    /**
     * Case-insensitive check for "yoadx" in the cached utm source, falling back to the stored Play
     * source. False when both are empty.
     */
    public static boolean isPartnerCampaign() {
        String campaign = "";
        if (getCachedInstallInfo() != null && !TextUtils.isEmpty(getCachedInstallInfo().getUtmSource())) {
            campaign = getCachedInstallInfo().getUtmSource();
        }
        if (TextUtils.isEmpty(campaign)) {
            campaign = getStoredGpReferrer();
        }
        if (TextUtils.isEmpty(campaign)) {
            return false;
        }
        String lowerCampaign = campaign.toLowerCase(Locale.getDefault());
        if (lowerCampaign.contains("yoadx")) {
            return true;
        }
        return false;
    }

    @NonNull
    private static String getReferrerParam(String key) {
        if (referrerParams == null) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = "";
        if (referrerParams.containsKey(key)) {
            value = referrerParams.get(key);
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void addInstallListener(InstallListener listener) {
        if (installListeners == null) {
            installListeners = new ArrayList<>();
        }
        // The same listener can be added twice and is then notified twice.
        installListeners.add(listener);
    }

    /**
     * Falls back to the stored Play source only when there is no record at all. A record with an
     * empty utm source returns that empty value.
     */
    public static String getUtmSource() {
        if (getCachedInstallInfo() == null) {
            return getStoredGpReferrer();
        }
        return getCachedInstallInfo().getUtmSource();
    }

    /**
     * Also persists the record, so getStoredInstallInfo and later launches see it.
     */
    public static void cacheInstallInfo(InstallModels.InstallInfo installInfo) {
        cachedInstallInfo = installInfo;
        StorageManager.put("file_key_install_info",
                installInfo, true);
    }

    /**
     * A memory copy without a utm source is replaced by a fresh storage read on every call,
     * possibly by null.
     */
    public static InstallModels.InstallInfo getCachedInstallInfo() {
        if (cachedInstallInfo != null && !TextUtils.isEmpty(cachedInstallInfo.getUtmSource())) {
            return cachedInstallInfo;
        } else {
            cachedInstallInfo = getStoredInstallInfo();
        }
        return cachedInstallInfo;
    }


    /**
     * List.remove drops only the first matching entry.
     */
    public static void removeInstallListener(InstallListener listener) {
        if (installListeners == null || installListeners.size() == 0) {
            return;
        }
        installListeners.remove(listener);
    }

    /**
     * Memoizes the stored value. An empty stored value is read from storage again on the next
     * call.
     */
    public static String getStoredGpReferrer() {
        if (!TextUtils.isEmpty(gpReferrerUtmSource)) {
            return gpReferrerUtmSource;
        }
        gpReferrerUtmSource = StorageManager.getString("file_key_install_gp_referrer_utm_source",
                "");
        return gpReferrerUtmSource;
    }

    /**
     * Copies every attribution field into the request and sends it, unless INSTALL_HANDLED is
     * already stored.
     */
    private static void reportInstallParams(InstallModels.InstallInfo installInfo) {
        if (installInfo == null) {
            return;
        }
        boolean isInstallReported = StorageManager.getBoolean(StorageKeys.INSTALL_HANDLED, false);
        if (!isInstallReported) {
            InstallParamsRequest reportInstallReq = new InstallParamsRequest();
            reportInstallReq.mGpReferrer = installInfo.getGpReferrer();
            reportInstallReq.mInfoSource = installInfo.getInfoSource();
            reportInstallReq.mCpiCost = installInfo.getCpiCost();
            reportInstallReq.mAdjustReferrer = installInfo.getAdjustReferrer();
            reportInstallReq.mAfReferrer = installInfo.getAfReferrer();
            reportInstallReq.setCnl(installInfo.getCnl());
            reportInstallReq.setPCnl(installInfo.getPCnl());
            reportInstallReq.setUtmSource(installInfo.getUtmSource());
            reportInstallReq.setUtmCampaign(installInfo.getUtmCampaign());
            reportInstallReq.setUtmCampaignName(installInfo.getUtmCampaignName());
            reportInstallReq.setUtmMedium(installInfo.getUtmMedium());
            reportInstallReq.setUtmMediumName(installInfo.getUtmMediumName());
            reportInstallReq.setUtmContent(installInfo.getUtmContent());
            reportInstallReq.setUtmCountry(installInfo.getUtmCountry());
            reportInstallReq.setUtmCreativeId(installInfo.getUtmCreativeId());
            reportInstallReq.setUtmCreativeName(installInfo.getUtmCreativeName());
            reportInstallReq.setFbInstallReferrer(installInfo.getFbInstallReferrer());
            InstallReporter.reportInstall(reportInstallReq);
        }
    }


    /**
     * Guesses a source from the parsed keys and the raw string, in a fixed order. Example:
     * "utm_medium=organic&info_source=gp" matches none of the markers and lacks "google-play", so
     * it gives "Af value null". "utm_medium=google-play" gives "".
     */
    private static String resolveDefaultSource(@NonNull String referrerInfo) {
        if (referrerParams.isEmpty()) {
            return "";
        }
        if (referrerParams.containsKey("gclid")) {
            return defaultGoogleAdsSource;
        }
        if (referrerParams.containsKey("af_tranid") || referrerParams.containsKey("not%20set")) {
            return afValueNullSource;
        }
        if (referrerInfo.contains("facebook")) {
            return defaultFacebookSource;
        }
        if (referrerInfo.contains("bytedance")) {
            return defaultTikTokSource;
        }
        if (!referrerInfo.contains("google-play")) {
            return afValueNullSource;
        } else {
            return "";
        }
    }

    /**
     * isInitializing is cleared before the handled check, so even an early return allows a later
     * initInstallTracking to run.
     */
    private static void handleInstallReferrer(Context context) {
        isInitializing = false;
        boolean isInstallReported = StorageManager.getBoolean(StorageKeys.INSTALL_HANDLED, false);
        if (isInstallReported) {
             return;
        }
        InstallModels.InstallInfo selectedInstallInfo;
        // The Play record wins when its raw referrer has the partner tag. Otherwise the AppsFlyer
        // non-organic record is used if present, and the Play record if not.
        if (installInfo != null && containsPartnerTag(installInfo.getRawReferrer())) {
            selectedInstallInfo = installInfo;
        } else {
            selectedInstallInfo = nonOrganicInfo == null ? installInfo : nonOrganicInfo;
        }
        if (selectedInstallInfo == null) {
            return;
        }
        // The first stored record with a non-empty infoSource is kept; later records are not
        // cached over it.
        if (getStoredInstallInfo() == null || TextUtils.isEmpty(getStoredInstallInfo().getInfoSource())) {
            cacheInstallInfo(selectedInstallInfo);
        }
        saveInstallInfo(selectedInstallInfo);
        reportInstall(context, selectedInstallInfo);
        final InstallModels.InstallInfo finalInstallInfo = selectedInstallInfo;
        // 延迟通知监听者
        HandlerUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyInstallInfoChanged(isCampaignValid(), finalInstallInfo);
            }
        }, RandomUtil.between(200L, 500L));
    }

    /**
     * Returns true when neither the cached record nor the stored Play source has a value.
     * Otherwise SourceChecker decides.
     */
    public static boolean isUtmSourceMissing() {
        String dataToCheck = "";

        // 优先检查缓存数据
        if (getCachedInstallInfo() != null && !TextUtils.isEmpty(getCachedInstallInfo().getUtmSource())) {
            dataToCheck = getCachedInstallInfo().getUtmSource();
        }

        // 其次检查本地存储
        if (TextUtils.isEmpty(dataToCheck)) {
            dataToCheck = getStoredGpReferrer();
        }
        if (TextUtils.isEmpty(dataToCheck)) {
            return true;
        }

        // 最后进行验证
        return SourceChecker.INSTANCE.isUtmSourceMissing(dataToCheck);
    }

    /**
     * Tags the Play record with "_af" and a fixed failure text, then handles the install at once,
     * whatever installStatus is.
     */
    public static void onAttributionFailure() {
        if (installInfo != null) {
            // 设置归因失败标识
            installInfo.setInfoSource(installInfo.getInfoSource() + "_af");
            installInfo.setAfReferrer("onAttributionFailure= limit count");
            installInfo.setReferrerInfo(referrerInfo);
        }
        // 立即处理安装引荐
        handleInstallReferrer(appContext);
    }

    /**
     * Updates the memory copy and storage together, so getStoredGpReferrer returns the new value
     * without a read.
     */
    public static void saveGpReferrer(String referrer) {
        gpReferrerUtmSource = referrer;
        StorageManager.putString("file_key_install_gp_referrer_utm_source", referrer);
    }

    /**
     * Same lookup order as isUtmSourceMissing. It returns true when no source is known, otherwise
     * SourceChecker decides.
     */
    public static boolean hasValidUtmMedium() {
        String referrer = "";
        if (getCachedInstallInfo() != null && !TextUtils.isEmpty(getCachedInstallInfo().getUtmSource())) {
            referrer = getCachedInstallInfo().getUtmSource();
        }
        if (TextUtils.isEmpty(referrer)) {
            if (TextUtils.isEmpty(gpReferrerUtmSource)) {
                gpReferrerUtmSource = getStoredGpReferrer();
            }
            referrer = gpReferrerUtmSource;
        }
        if (TextUtils.isEmpty(referrer)) {
            return true;
        }
        return SourceChecker.INSTANCE.hasValidUtmMedium(referrer);
    }


    /**
     * Case-sensitive, unlike isPartnerCampaign; a null or empty referrer gives false.
     */
    private static boolean containsPartnerTag(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return false;
        }
        return referrer.contains("yoadx");
    }

    public static String getAppsFlyerUid() {
        return appsFlyerUid;
    }

    /**
     * Parameter names looked up in referrerParams by buildInstallInfo.
     */
    private static class ReferrerKeys {
        public static final String KEY_UTM_SOURCE = "utm_source";
        public static final String KEY_PID = "pid";
        public static final String KEY_CNL = "cnl";
        public static final String KEY_UTM_CAMPAIGN = "utm_campaign";
        public static final String KEY_UTM_MEDIUM = "utm_medium";
        public static final String KEY_GAID = "gaid";
        public static final String KEY_INFO_SOURCE = "info_source";
        public static final String KEY_UTM_CONTENT = "utm_content";
        public static final String KEY_CPI_COST = "cpi_cost";
    }
}
