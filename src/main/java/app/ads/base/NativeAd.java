/*
 * Native contract shaped like BannerAd, except that load also takes an adType string. Loaded
 * content comes out through getAdView, and its NativeModel is set after construction and is null
 * until then.
 */
package app.ads.base;

import android.content.Context;
import android.view.View;

import app.ads.config.model.NativeModel;

public abstract class NativeAd extends AdNetwork {
    private NativeModel nativeModel;

    public abstract View getAdView();

    public final NativeModel getNativeModel() {
        return this.nativeModel;
    }

    public abstract boolean isLoading();

    public abstract boolean isReady();

    public abstract boolean load(Context context, String adType);

    public final void setNativeModel(NativeModel nativeModel) {
        this.nativeModel = nativeModel;
    }

    public abstract boolean show();
}
