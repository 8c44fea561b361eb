/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeAd): the texts come from the
 * served creative's assets; registered views report clicks, and the ad view its impression. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends LoadableAd<NativeAdListener> {
    private final List<View> registered = new ArrayList<>();
    private View adView;
    private final View.OnAttachStateChangeListener impression = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            listener.onLoggingImpression(NativeAd.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {}
    };

    /**
     * The context is ignored in this stub, while the SDK's NativeAd uses it for its requests.
     */
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return assets.get("title");
    }

    public String getAdBodyText() {
        return assets.get("body");
    }

    public String getAdSocialContext() {
        return assets.get("social_context");
    }

    public boolean hasCallToAction() {
        return assets.containsKey("call_to_action");
    }

    public String getAdCallToAction() {
        return assets.get("call_to_action");
    }

    public String getSponsoredTranslation() {
        return assets.get("sponsored");
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView,
            List<View> clickableViews) {
        unregisterView();
        adView = view;
        view.addOnAttachStateChangeListener(impression);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(clickable);
        }
    }

    public void unregisterView() {
        if (adView != null) adView.removeOnAttachStateChangeListener(impression);
        adView = null;
        for (View clickable : registered) clickable.setOnClickListener(null);
        registered.clear();
    }
}
