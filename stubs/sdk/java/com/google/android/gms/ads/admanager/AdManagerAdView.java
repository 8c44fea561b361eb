/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.admanager.AdManagerAdView):
 * an Ad Manager banner, shown at the first of its sizes. */
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Only the first size is used, unlike the SDK, which may fill the banner with any of the given
     * sizes.
     */
    public void setAdSizes(AdSize... adSizes) {
        setSize(adSizes[0]);
    }
}
