// Plain stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector), not the
// library rebuilt: only the members this app calls. It observes no transactions and validates
// nothing, so no listener is ever called.
package com.appsflyer.internal.models;

public final class SubscriptionValidationResult {
    private final boolean success;
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, Object subscriptionPurchase, Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getSubscriptionPurchase() {
        return subscriptionPurchase;
    }

    public Object getFailureData() {
        return failureData;
    }
}
