/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.admanager.AdManagerAdRequest):
 * an Ad Manager request with no targeting. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
