// Plain stand-in for the Vungle ads SDK's privacy settings (com.vungle:vungle-ads), which no registry here serves; only the members this app calls. It keeps the flags and sends nothing.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean ccpaStatus;
    private static Boolean gdprStatus;
    private static String gdprMessageVersion;

    private VunglePrivacySettings() {
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprStatus = optIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static Boolean getCCPAStatus() {
        return ccpaStatus;
    }

    public static Boolean getGDPRStatus() {
        return gdprStatus;
    }
}
