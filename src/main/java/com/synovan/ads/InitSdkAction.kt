/*
 * Initializes both ad SDKs with the application, then loads the app-open ad through AdManager if
 * an activity is current; a null application makes run do nothing.
 */
package com.synovan.ads

import androidx.core.base.BaseApplication
import com.facebook.ads.core.FanManager
import com.google.ads.core.AdMobManager

class InitSdkAction(
    private val application: BaseApplication?,
    private val manager: AdManager
) {
    fun run() {
        application?.let {
            AdMobManager.get()?.initialize(application)
            FanManager.get()?.initialize(application)
            application.currentActivity?.let { activity ->
                manager.loadOpenAd(application, activity)
            }
        }
    }
}
