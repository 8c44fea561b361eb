/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoadCallback): the result
 * of a full-screen ad's load. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
