// Stand-in for the Start.io SDK (ad services are not rebuilt): its splash ad switch.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static void disableSplash() {
    }
}
