package com.bramerel.base.installl;

import java.util.Map;

/**
 * What the install report tasks (InstallReporter, InstallInfoTask) read from the referrer side:
 * the stored record, the Play referrer, the AppsFlyer id, and the record parsed from the
 * attribution the backend relays or, failing that, from the Play referrer on this device.
 */
public class InstallManager {
    private static InstallModels.InstallInfo parsedInstallInfo;

    public static InstallModels.InstallInfo getInstallInfo() {
        return InstallReferrerManager.getCachedInstallInfo();
    }

    public static void saveInstallInfo(InstallModels.InstallInfo installInfo) {
        InstallReferrerManager.cacheInstallInfo(installInfo);
    }

    public static void onInstallReported() {
        InstallReferrerManager.notifyAttributionListeners();
    }

    public static String getReferrerInfo() {
        return InstallReferrerManager.getReferrerInfo();
    }

    public static String getAppsFlyerId() {
        return InstallReferrerManager.getAppsFlyerUid();
    }

    /** Parses AppsFlyer's conversion data; organic or missing data gives no record. */
    public static void parseAfInstallInfo(Map<String, Object> installData) {
        if (installData == null || !"Non-organic".equals(installData.get("af_status"))) {
            return;
        }
        if (ConversionParsers.PrimaryParser.canParse(installData)) {
            parsedInstallInfo = ConversionParsers.PrimaryParser.parse(installData);
        } else if (ConversionParsers.SecondaryParser.canParse(installData)) {
            parsedInstallInfo = ConversionParsers.SecondaryParser.parse(installData);
        } else if (ConversionParsers.TertiaryParser.canParse(installData)) {
            parsedInstallInfo = ConversionParsers.TertiaryParser.parse(installData);
        } else {
            parsedInstallInfo = ConversionParsers.FallbackParser.parse(installData,
                    InstallReferrerManager.getStoredGpReferrer());
        }
        parsedInstallInfo.setReferrerInfo(InstallReferrerManager.getReferrerInfo());
    }

    /** Falls back to the record parsed from the Play referrer, once one was received. */
    public static void parseLocalInstallInfo() {
        if (parsedInstallInfo == null) {
            parsedInstallInfo = InstallReferrerManager.getPlayInstallInfo();
        }
    }

    public static InstallModels.InstallInfo getParsedInstallInfo() {
        return parsedInstallInfo;
    }
}
