/*
 * Waits for the billing client connection to finish and, only on response code 0, asks
 * MainActivity to check subscriptions.
 */
package com.galbevex.facebookvideodownloader;

import com.android.billingclient.api.BillingClientStateListener;

class BillingSetupListener2 implements BillingClientStateListener {

    final MainActivity activity;

    BillingSetupListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Any nonzero code skips the subscription check, and a disconnect does nothing here.
        if (responseCode == 0)
            activity.checkSubscriptions();
    }
}
