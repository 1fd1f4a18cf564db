/*
 * Stand-in for the Play billing library's client (not served by any registry here). It is a billing
 * service that never sells: setup finishes with 0, no purchases are ever reported (the user is
 * unpaid), product details come from the JSON file named by the system property "billing.products"
 * (none without it), and a purchase flow ends without a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(0);
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(0, Collections.<Purchase>emptyList());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        String path = System.getProperty("billing.products");
        if (path != null) {
            try (Reader reader = new FileReader(path)) {
                for (SkuDetails details : new Gson().fromJson(reader, SkuDetails[].class)) {
                    if (params.skus.contains(details.getSku())) {
                        found.add(details);
                    }
                }
            } catch (Exception e) {
                responseListener.onSkuDetailsResponse(6, null);
                return;
            }
        }
        responseListener.onSkuDetailsResponse(0, found);
    }

    /** There is no store to pay in: the flow closes as if the user backed out (code 1, no list). */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(1, null);
        return 0;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
