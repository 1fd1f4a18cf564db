/*
 * Install-button handler that opens the promotion's url with ACTION_VIEW, shows a toast when no
 * app can handle it, and finishes PromotionActivity in both cases.
 */
package com.galbevex.library;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import common.app.data.config.store.model.Promotion;

class PromotionClickListener implements View.OnClickListener {

    final Promotion promotion;
    final PromotionActivity activity;

    PromotionClickListener(PromotionActivity activity, Promotion promotion) {
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {

        Uri androidAppUri = Uri.parse(promotion.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, androidAppUri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Couldn't launch", Toast.LENGTH_LONG).show();
        }
        // finish sits outside the try, so the promotion screen closes even when launching failed.
        activity.finish();
    }
}
