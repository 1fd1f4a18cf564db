/*
 * Fills BuyActivity's purchase options from a SKU details query. For response code 0, each
 * returned SKU is matched case-insensitively against the weekly and monthly SKU strings; a match
 * reveals that option's button and sets its title and detail text through BuyActivity's trialLabel
 * and priceLabel. Unmatched SKUs are skipped, and the progress bar is hidden after the loop. Any
 * other code shows an error toast and closes BuyActivity.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.smartapps.facebookvideodownloader.R;

import java.util.List;

class PurchasesResponseListener implements SkuDetailsResponseListener {

    final BuyActivity buyActivity;

    PurchasesResponseListener(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void onSkuDetailsResponse(int billingResponse, List<SkuDetails> list) {
        if (billingResponse == 0) {

            for (SkuDetails item : list) {

                String sku = item.getSku();
                String price = item.getPrice();
                String title = item.getTitle();
                String description = item.getDescription();

                // The two checks are independent, so a list with both SKUs fills both options in
                // one pass.
                if (sku.equalsIgnoreCase(buyActivity.getString(R.string.skuweekly))) {
                    buyActivity.weeklyButton.setVisibility(View.VISIBLE);
                    buyActivity.weeklyTitle.setText(buyActivity.trialLabel(item));
                    buyActivity.weeklyDetails.setText(buyActivity.priceLabel(item));
                }

                if (sku.equalsIgnoreCase(buyActivity.getString(R.string.skumonthly))) {
                    buyActivity.monthlyButton.setVisibility(View.VISIBLE);
                    buyActivity.monthlyTitle.setText(buyActivity.trialLabel(item));
                    buyActivity.monthlyDetails.setText(buyActivity.priceLabel(item));
                }
            }

            // Hidden even when nothing matched, which leaves both buttons at whatever visibility
            // they had before.
            buyActivity.progressBar.setVisibility(View.GONE);

        } else {
            Toast.makeText(buyActivity, "Internal Error Try Again", Toast.LENGTH_SHORT).show();
            buyActivity.finish();
        }
    }
}
