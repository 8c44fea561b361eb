/*
 * Receives the loaded AdConfig, or the Exception when loading fails.
 */
package app.ads.config;

import app.ads.config.model.AdConfig;

public interface ConfigCallback {
    void onConfigLoaded(AdConfig adConfig);

    void onFailed(Exception exc);
}
