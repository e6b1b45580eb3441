// Plain stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector), not the
// library rebuilt: only the members this app calls. It observes no transactions and validates
// nothing, so no listener is ever called.
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public interface PurchaseClient {

    void startObservingTransactions();

    void stopObservingTransactions();

    interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String error, Throwable throwable);
    }

    interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String error, Throwable throwable);
    }

    final class Builder {
        /**
         * The constructor and every setter drop their arguments and keep nothing, so the built
         * client ignores the context, store, sandbox flag, data sources and listeners, which the
         * real builder passes on to the client it builds.
         */
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean enabled) {
            return this;
        }

        public Builder autoLogInApps(boolean enabled) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource dataSource) {
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource dataSource) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient() {
                @Override
                public void startObservingTransactions() {
                }

                @Override
                public void stopObservingTransactions() {
                }
            };
        }
    }
}
