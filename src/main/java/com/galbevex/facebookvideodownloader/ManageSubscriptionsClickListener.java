/*
 * Dialog-button handler that views the subscriptions_url string resource from the held
 * MainActivity; the dialog and which-button arguments are not used.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.smartapps.facebookvideodownloader.R;

/**
 * Manage Subscriptions button of the subscription dialog: opens the store's subscriptions page.
 */
class ManageSubscriptionsClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ManageSubscriptionsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // MainActivityTest compares the started intent's data with this same resource string.
        Uri subscriptionsUri = Uri.parse(activity.getString(R.string.subscriptions_url));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, subscriptionsUri));
    }
}
