/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdSettings): the debug settings, kept for
 * the session. */
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    private static boolean debugger;
    private static boolean testMode;

    private AdSettings() {}

    public static void turnOnSDKDebugger(Context context) {
        debugger = true;
    }

    /**
     * The flag is only stored and nothing here reads it, unlike the SDK, which then serves test
     * ads.
     */
    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
