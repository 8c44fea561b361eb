/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.appopen.AppOpenAd). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

import java.util.Map;

/**
 * Unlike the SDK, loading ignores the context and request, and show() ignores the activity.
 */
public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}

    AppOpenAd(String adUnitId, Map<String, String> assets) {
        super(adUnitId, assets);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        load(adUnitId, assets -> new AppOpenAd(adUnitId, assets), callback);
    }

    public void show(Activity activity) {
        present(() -> {});
    }
}
