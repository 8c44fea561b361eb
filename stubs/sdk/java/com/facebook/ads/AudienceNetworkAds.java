/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AudienceNetworkAds): initialize()
 * starts the SDK and reports the result to the init listener on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        public boolean isSuccess() {
            return initialized;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // The start always succeeds here, unlike the SDK, which can report a failed start
            // through InitResult.
            initialized = true;
            if (listener != null) {
                InitListener l = listener;
                new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult()));
            }
        }
    }

    private AudienceNetworkAds() {}

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
