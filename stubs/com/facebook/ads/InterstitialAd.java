// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): an interstitial
// that never loads, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Load: no ad is ever served. */
    public void a() {
    }

    /** Show. */
    public void b() {
    }

    /** Destroy. */
    public void c() {
    }
}
