/* Stand-in for Audience Network's native ad (see AdContent): its texts come from the ads file. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public class NativeAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private Map<String, String> content;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously here, unlike Audience Network, which loads asynchronously.
     */
    public void loadAd() {
        content = AdContent.forPlacement(placementId);
        if (content != null) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /**
     * Empty here, unlike Audience Network, which registers these views for impressions and clicks.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }

    public String getAdvertiserName() {
        return content.get("advertiserName");
    }

    public String getAdBodyText() {
        return content.get("body");
    }

    public String getAdSocialContext() {
        return content.get("socialContext");
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdCallToAction() {
        return content.get("callToAction");
    }

    public String getSponsoredTranslation() {
        return content.get("sponsored");
    }
}
