package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Requires a "percentageDiscount" integer in the given JSON object. */
public final class dockmaster_2 {
  dockmaster_2(JSONObject discount) throws JSONException {
    // The value is discarded; the call only throws JSONException if the key is missing or not an
    // int.
    discount.getInt("percentageDiscount");
  }
}
