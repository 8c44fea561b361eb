/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener): the events of a
 * banner or native ad load; each does nothing unless overridden, as in the SDK. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
