/*
 * An empty final class that declares no state or behavior.
 */
package com.android.billingclient.api;

public final class enamour_2 {

}
