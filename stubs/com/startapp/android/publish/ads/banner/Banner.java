// Stand-in for the Start.io SDK (ad services are not rebuilt): an empty banner view that never
// serves an ad.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
        // Empty: it takes no room in its container.
        setVisibility(GONE);
    }
}
