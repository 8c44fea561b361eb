/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.BaseAdView): a banner view;
 * a load asks standin.AdServer; the impression is reported when the loaded view is on screen, and
 * a tap reports a click. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdServer;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    protected BaseAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && adListener != null) adListener.onAdClicked();
        });
    }

    protected void setSize(AdSize size) {
        setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(adUnitId, response -> {
            if (adListener == null) return;
            if (response.errorCode != 0) {
                adListener.onAdFailedToLoad(new LoadAdError(response.errorCode, "No fill."));
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) adListener.onAdImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && adListener != null) adListener.onAdImpression();
    }
}
