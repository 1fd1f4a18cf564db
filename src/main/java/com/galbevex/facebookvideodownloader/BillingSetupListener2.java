package com.galbevex.facebookvideodownloader;

import com.android.billingclient.api.i;

/**
 * Billing setup callback: only response code 0 leads to a subscription check.
 */
class BillingSetupListener2 implements i {

    final MainActivity activity;

    BillingSetupListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int responseCode) {
        // Any nonzero code skips the check without retrying.
        if (responseCode == 0)
            activity.checkSubscriptions();
    }
}
