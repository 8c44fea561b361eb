/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.Ad): the members the app calls. */
package com.facebook.ads;

public interface Ad {
    /** What buildLoadAdConfig() builds for loadAd(): the listener of the load. */
    final class LoadAdConfig<L extends AdListener> {
        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder<L extends AdListener> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
