/* Stand-in for Audience Network's SDK set-up (see AdContent): there is nothing to start here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
