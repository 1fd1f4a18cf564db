/*
 * Button listener that starts the weekly subscription purchase with the SKU from the skuweekly
 * string resource.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

import com.smartapps.facebookvideodownloader.R;

class WeeklyClickListener implements View.OnClickListener {

    final BuyActivity buyActivity;

    WeeklyClickListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    public void onClick(View view) {
        buyActivity.launchPurchase(buyActivity.getString(R.string.skuweekly));
    }
}
