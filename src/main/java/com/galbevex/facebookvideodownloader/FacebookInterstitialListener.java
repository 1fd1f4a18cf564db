/*
 * Shows an interstitial from the Facebook ads SDK as soon as it finishes loading, while the
 * displayed, dismissed, error, click and impression callbacks have empty bodies. The listener
 * keeps the interstitial passed to its constructor, and onAdLoaded shows that object rather than
 * the Ad argument.
 */
package com.galbevex.facebookvideodownloader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {

    final FacebookActivity activity;
    final InterstitialAd interstitialAd;

    FacebookInterstitialListener(FacebookActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Any exception thrown by show is caught and ignored, so a failed display does not
            // escape the ad callback.
            interstitialAd.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
