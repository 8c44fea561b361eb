/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader): loads a native ad
 * from standin.AdServer and hands it to the native ad listener, or the error to the AdListener. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import standin.AdServer;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(adUnitId, response -> {
            if (response.errorCode != 0) {
                adListener.onAdFailedToLoad(new LoadAdError(response.errorCode, "No fill."));
                return;
            }
            nativeListener.onNativeAdLoaded(new NativeAd(response.assets, adListener));
            adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {};

        /**
         * The context is ignored in this stub, while the SDK's loader uses it to request ads.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
