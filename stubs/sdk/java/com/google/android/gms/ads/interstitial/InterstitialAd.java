/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.interstitial.InterstitialAd). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

import java.util.Map;

/**
 * Unlike the SDK, load ignores context and request; show ignores the activity.
 */
public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId, Map<String, String> assets) {
        super(adUnitId, assets);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        load(adUnitId, assets -> new InterstitialAd(adUnitId, assets), callback);
    }

    public void show(Activity activity) {
        present(() -> {});
    }
}
