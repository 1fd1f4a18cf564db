/*
 * Interstitial listener that shows the ad as soon as it finishes loading, for DownloadActivity.
 * Every other callback is empty, so clicks, errors, impressions and dismissal have no effect here.
 */
package com.galbevex.facebookvideodownloader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {

    final DownloadActivity downloadActivity;
    final InterstitialAd interstitialAd;

    InterstitialListener(DownloadActivity downloadActivity, InterstitialAd interstitialAd) {
        this.downloadActivity = downloadActivity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Showing can throw, for example when the activity is gone; the exception is dropped
            // and the ad is simply not shown.
            interstitialAd.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
