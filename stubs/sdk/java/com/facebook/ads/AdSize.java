/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdSize): a banner's height in dp. */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
