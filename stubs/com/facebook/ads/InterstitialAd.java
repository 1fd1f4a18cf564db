/* Stand-in for Audience Network's interstitial (see AdContent): show() reports displayed, then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // In this stub the load finishes before loadAd returns, with onAdLoaded or a no-fill
        // onError; the real SDK loads over the network and calls back later.
        loaded = AdContent.forPlacement(placementId) != null;
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("AudienceNetwork", "Interstitial shown: " + placementId);
        // Displayed and dismissed are reported back to back in this stub, while the real SDK
        // reports dismissal only when the user closes the full-screen ad.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
