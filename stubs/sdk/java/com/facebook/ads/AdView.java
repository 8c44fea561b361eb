/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdView): a banner view of the size's
 * height; a load asks standin.AdServer; the impression is logged when the loaded view is on screen,
 * and a tap reports a click. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdServer;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (loaded) listener.onAdClicked(this);
        });
    }

    public LoadConfigBuilder<AdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        listener = config.listener;
        AdServer.request(placementId, response -> {
            if (response.errorCode != 0) {
                listener.onError(this, new AdError(response.errorCode));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
            if (isAttachedToWindow()) listener.onLoggingImpression(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onLoggingImpression(this);
    }
}
