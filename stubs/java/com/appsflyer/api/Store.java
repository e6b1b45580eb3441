// Plain stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector), not the
// library rebuilt: only the members this app calls. It observes no transactions and validates
// nothing, so no listener is ever called.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
