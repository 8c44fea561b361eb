/*
 * Initializes the Audience Network SDK through a single lazily created instance. In debug builds
 * it first turns on the SDK debugger and test mode, then starts initialization with a listener
 * that does nothing.
 */
package com.facebook.ads.core

import android.content.Context
import androidx.annotation.Keep
import androidx.core.utils.BuildUtils
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds

class FanManager {
    @Keep
    companion object {
        private var instance: FanManager? = null

        fun get(): FanManager {
            if (null == instance) {
                instance = FanManager()
            }
            return instance!!
        }
    }

    fun initialize(context: Context) {
        if (BuildUtils.isDebug(context)) {
            AdSettings.turnOnSDKDebugger(context)
            AdSettings.setTestMode(true)
        }

        AudienceNetworkAds
            .buildInitSettings(context)
            .withInitListener {
                // Code to be executed when the SDK initializes
            }.initialize()
    }
}
