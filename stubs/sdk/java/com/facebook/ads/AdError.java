/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdError): the error code of a failed load. */
package com.facebook.ads;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
