/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): an AdMob banner. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setSize(adSize);
    }
}
