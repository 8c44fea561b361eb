/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAd): the texts
 * come from the served creative's assets; clicks and the impression go to the load's AdListener. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

import java.util.Map;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private Map<String, String> assets;
    final AdListener listener;

    public NativeAd(Map<String, String> assets, AdListener listener) {
        this.assets = assets;
        this.listener = listener;
    }

    public String getHeadline() {
        return assets.get("title");
    }

    public String getBody() {
        return assets.get("body");
    }

    public String getCallToAction() {
        return assets.get("call_to_action");
    }

    public void destroy() {
        assets = java.util.Collections.emptyMap();
    }
}
