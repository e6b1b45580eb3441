// Plain stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), not the real library: the
// served AAR fails to start under Robolectric (its init needs the absent AppsFlyer LVL classes).
// Only the members this app calls; nothing is sent and no conversion data ever arrives.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
