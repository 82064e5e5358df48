// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): its start-up calls.
package com.facebook.ads;

import android.content.Context;

public class g {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
