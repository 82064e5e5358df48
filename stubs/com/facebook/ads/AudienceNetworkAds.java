// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): its start-up calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Starts nothing, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }

    /** No separate ad process runs here. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
