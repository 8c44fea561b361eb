/* Stand-in for the Google Mobile Ads SDK: what its full-screen formats (InterstitialAd, AppOpenAd,
 * RewardedAd) share (no class of the SDK). load() asks standin.AdServer and hands the new ad, or the
 * error, to the callback; present() opens the ad and reports it shown; AdServer.closeShown()
 * dismisses it. */
package com.google.android.gms.ads;

import java.util.Map;
import java.util.function.Function;

import standin.AdServer;

public abstract class FullScreenAd {
    private final String adUnitId;
    protected final Map<String, String> assets;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId, Map<String, String> assets) {
        this.adUnitId = adUnitId;
        this.assets = assets;
    }

    protected static <T extends FullScreenAd> void load(String adUnitId,
            Function<Map<String, String>, T> create, AdLoadCallback<T> callback) {
        AdServer.request(adUnitId, response -> {
            if (response.errorCode != 0) {
                callback.onAdFailedToLoad(new LoadAdError(response.errorCode, "No fill."));
            } else {
                callback.onAdLoaded(create.apply(response.assets));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /** Opens the ad; beforeDismiss runs when the user closes it, before the dismissal is reported. */
    protected void present(Runnable beforeDismiss) {
        FullScreenContentCallback cb = callback;
        if (shown || !AdServer.open(adUnitId, () -> {
            beforeDismiss.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        })) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can't be shown now."));
            return;
        }
        shown = true;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        }
    }
}
