// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): a banner size.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
