/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.FullScreenContentCallback);
 * each event does nothing unless overridden, as in the SDK. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdImpression() {}

    public void onAdDismissedFullScreenContent() {}
}
