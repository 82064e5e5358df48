// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): an empty banner view that
// never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        // Empty: it takes no room in its container.
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
