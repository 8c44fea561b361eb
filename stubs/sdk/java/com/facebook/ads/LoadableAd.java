/* Stand-in for the Facebook Audience Network SDK: the loading shared by InterstitialAd and NativeAd (no class of the SDK). A load asks
 * standin.AdServer and reports onAdLoaded, or onError with the server's error code. */
package com.facebook.ads;

import java.util.Collections;
import java.util.Map;

import standin.AdServer;

public abstract class LoadableAd<L extends AdListener> implements Ad {
    final String placementId;
    L listener;
    boolean loaded;
    boolean destroyed;
    Map<String, String> assets = Collections.emptyMap();

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        loaded = false;
        AdServer.request(placementId, response -> {
            if (destroyed) return;
            if (response.errorCode != 0) {
                listener.onError(this, new AdError(response.errorCode));
                return;
            }
            assets = response.assets;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
