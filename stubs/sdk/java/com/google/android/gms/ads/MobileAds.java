/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): starts the SDK. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialized = true;
    }
}
