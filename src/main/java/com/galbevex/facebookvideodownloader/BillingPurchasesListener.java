/*
 * Receives purchase-update callbacks from the billing client on behalf of MainActivity;
 * onPurchasesUpdated ignores both the response code and the purchase list.
 */
package com.galbevex.facebookvideodownloader;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class BillingPurchasesListener implements PurchasesUpdatedListener {

    final MainActivity activity;

    BillingPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> list) {

    }
}
