/*
 * Once the billing connection attempt finishes, asks BuyActivity to load its products, but only
 * for response code 0, the billing library's OK code; a failure or a later disconnect does
 * nothing.
 */
package com.galbevex.facebookvideodownloader;

import com.android.billingclient.api.BillingClientStateListener;

class BillingSetupListener implements BillingClientStateListener {

    final BuyActivity buyActivity;

    BillingSetupListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == 0) {
            buyActivity.queryProducts();
        }
    }
}
