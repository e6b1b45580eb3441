// Plain stand-in for Google Play Billing (com.android.billingclient:billing 7.x API), not the
// library rebuilt: only the members this app calls. It connects, lists the queried products with a
// price derived from each product id, answers every purchase as the user cancelling and every
// query of owned purchases or purchase history as empty. It never grants a purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
