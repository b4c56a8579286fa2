// Stand-in for Play Billing's BillingClient: a local catalogue; it never takes money and answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    /** The stand-in store's catalogue: product id, then its price. */
    private static final String[][] CATALOGUE = {
            {"donation_1.50", "€1.50"}, {"donation_2.00", "€2.00"}, {"donation_xl", "€5.00"},
            {"qs_remove_ads_sub", "€0.99"}};
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    private static volatile List<String> testPurchases = Collections.emptyList();
    private final Context context;
    /** The product whose purchase sheet was shown last. */
    public SkuDetails lastFlow;

    public interface SkuDetailsListener {
        void onSkuDetailsResponse(List<SkuDetails> details);
    }

    public BillingClient(Context context) {
        this.context = context;
    }

    /** Answers on the main looper with the details of the requested products the store sells. */
    public void querySkuDetails(List<String> productIds, SkuDetailsListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String[] product : CATALOGUE) {
                if (productIds.contains(product[0])) {
                    details.add(new SkuDetails(new JSONObject().put("productId", product[0]).put("price", product[1]).toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(context.getMainLooper()).post(() -> listener.onSkuDetailsResponse(details));
    }

    /** No purchase is ever made: the flow ends as cancelled (or unavailable for an unknown product). */
    public int launchBillingFlow(Activity activity, SkuDetails product) {
        lastFlow = product;
        for (String[] known : CATALOGUE) {
            if (known[0].equals(product.getSku())) return USER_CANCELED;
        }
        return ITEM_UNAVAILABLE;
    }

    /** The ids of the products owned: none, unless a test set some. */
    public List<String> queryPurchases() {
        return new ArrayList<>(testPurchases);
    }

    /** TEST ONLY: the products that queryPurchases reports as owned (none to reset). */
    public static void setPurchasesForTest(String... productIds) {
        testPurchases = Arrays.asList(productIds.clone());
    }
}
