/*
 * Stand-in for the Play billing library's purchase (see BillingClient, which never creates one: only
 * a real store could).
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final boolean autoRenewing;

    public Purchase(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
