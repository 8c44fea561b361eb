/*
 * Full-screen format driven by an Activity for both load and show, with isReady to poll and
 * destroy to release it. Its InterstitialModel is set after construction.
 */
package app.ads.base;

import android.app.Activity;

import app.ads.config.model.InterstitialModel;

public abstract class InterstitialAd extends AdNetwork {
    private InterstitialModel interModel;

    public abstract void destroy();

    public final InterstitialModel getInterModel() {
        return this.interModel;
    }

    public abstract boolean isReady();

    public abstract boolean load(Activity activity);

    public final void setInterModel(InterstitialModel interstitialModel) {
        this.interModel = interstitialModel;
    }

    public abstract boolean show(Activity activity);
}
