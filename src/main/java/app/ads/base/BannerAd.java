/*
 * Banner contract: load with a Context, poll isLoading and isReady, then take the View from
 * getAdView to place on screen. Its BannerAdModel is set after construction and is null until
 * then.
 */
package app.ads.base;

import android.content.Context;
import android.view.View;

import app.ads.config.model.BannerAdModel;

public abstract class BannerAd extends AdNetwork {
    private BannerAdModel bannerModel;

    public abstract View getAdView();

    public final BannerAdModel getBannerModel() {
        return this.bannerModel;
    }

    public abstract boolean isLoading();

    public abstract boolean isReady();

    public abstract boolean load(Context context);

    public final void setBannerModel(BannerAdModel bannerAdModel) {
        this.bannerModel = bannerAdModel;
    }

    public abstract boolean show();
}
