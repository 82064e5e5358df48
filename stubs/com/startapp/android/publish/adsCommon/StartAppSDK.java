// Stand-in for the Start.io SDK (ad services are not rebuilt): its start-up call.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Ignores its arguments and starts nothing.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
