/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): a request with
 * no targeting. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
