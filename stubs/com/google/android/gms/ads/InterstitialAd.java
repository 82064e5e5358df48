// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): an interstitial that never
// loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * The listener is dropped, so no callback ever fires.
     */
    public void setAdListener(AdListener listener) {
    }

    /** No ad is ever served. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
