package com.galbevex.facebookvideodownloader;

import androidx.annotation.Nullable;

import com.android.billingclient.api.l;
import com.android.billingclient.api.m;

import java.util.List;

/**
 * Purchase-update callback from the billing client; updates are currently ignored.
 */
class BillingPurchasesListener implements m {

    final MainActivity activity;

    BillingPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int responseCode, @Nullable List<l> list) {

    }
}
