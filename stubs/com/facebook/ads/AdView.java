// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): an empty banner
// view that never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Empty: it takes no room in its container.
        setVisibility(GONE);
    }

    /** No ad is ever served. */
    public void loadAd() {
    }

    /**
     * Frees nothing, unlike the SDK's destroy.
     */
    public void destroy() {
    }
}
