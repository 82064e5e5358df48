// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): an interstitial
// that never loads, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * The listener is dropped, so no callback ever fires.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    /** No ad is ever served. */
    public void loadAd() {
    }

    public void show() {
    }

    public void destroy() {
    }
}
