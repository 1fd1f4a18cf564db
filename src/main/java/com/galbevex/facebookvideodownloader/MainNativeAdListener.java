/*
 * Native ad callback for MainActivity that renders an ad only when it finishes loading; errors,
 * clicks, impressions and media downloads are ignored.
 */
package com.galbevex.facebookvideodownloader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainNativeAdListener implements NativeAdListener {

    final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The null check runs before the reference comparison, so a load that finishes after the
        // activity dropped or replaced its ad draws nothing.
        if (activity.nativeAd != null) {
            // Only display the ad that the activity currently holds
            if (activity.nativeAd == ad) {
                activity.displayNativeAd(activity.nativeAd);
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
