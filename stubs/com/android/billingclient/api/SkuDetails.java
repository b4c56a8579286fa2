// Stand-in for Play Billing's SkuDetails: a product's store details, parsed from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject mParsedJson;

    public SkuDetails(String json) throws JSONException {
        mParsedJson = new JSONObject(json);
    }

    /** The product id. */
    public String getSku() {
        return mParsedJson.optString("productId");
    }
}
