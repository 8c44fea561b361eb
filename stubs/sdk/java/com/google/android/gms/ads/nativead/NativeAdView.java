/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdView): the
 * view of a native ad; its asset views report clicks, and the view its impression when on screen. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        for (View view : new View[] {headlineView, bodyView, callToActionView}) {
            if (view != null) view.setOnClickListener(v -> ad.listener.onAdClicked());
        }
        if (isAttachedToWindow()) ad.listener.onAdImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) nativeAd.listener.onAdImpression();
    }
}
