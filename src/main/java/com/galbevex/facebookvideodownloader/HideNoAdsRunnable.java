/*
 * Runnable for MainActivity that hides the view with id noads and then starts billing setup; if
 * hiding the view throws, setupBilling is not reached.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

import com.smartapps.facebookvideodownloader.R;

class HideNoAdsRunnable implements Runnable {

    final MainActivity activity;

    HideNoAdsRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            activity.findViewById(R.id.noads).setVisibility(View.GONE);
            activity.setupBilling();
        } catch (Exception e) {

        }
    }
}
