/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.InterstitialAd). show() opens the ad
 * (standin.AdServer) and reports it displayed; AdServer.closeShown() dismisses it. */
package com.facebook.ads;

import android.content.Context;

import standin.AdServer;

public class InterstitialAd extends LoadableAd<InterstitialAdExtendedListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        if (!loaded || destroyed) return false;
        if (!AdServer.open(placementId, () -> listener.onInterstitialDismissed(this))) return false;
        // an ad is shown once
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }
}
