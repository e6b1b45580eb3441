// Plain stand-in for AppsFlyer ad revenue (com.appsflyer:adrevenue), not the real library, which
// no registry here serves: only the members this app calls; nothing is sent.
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private AppsFlyerAdRevenue() {}

    public static void initialize(AppsFlyerAdRevenue built) {
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency eventRevenueCurrency, Double eventRevenue, Map<String, String> nonMandatory) {
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
