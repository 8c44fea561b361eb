package com.google.ads.core

import android.content.Context
import androidx.annotation.Keep
import androidx.core.utils.AdUtils
import androidx.core.utils.BuildUtils
import app.ads.base.AdNetwork
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

/**
 * Created on the first get(). After that call, get() always returns an instance, although its type
 * is nullable.
 */
class AdMobManager {
    @Keep
    companion object {
        private var instance: AdMobManager? = null

        fun get(): AdMobManager? {
            if (null == instance) {
                instance = AdMobManager()
            }
            return instance
        }
    }

    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }
}

/**
 * The ad unit to load, as the Fan managers choose it: debug builds use the test unit when the
 * config gives none; release builds refuse the test unit (null: no load).
 */
internal fun adUnitIdFor(context: Context, adUnitId: String?, testAdUnitId: String?): String? {
    // For example, with test unit T, a debug build and an empty config unit load T. A release
    // build whose config unit equals T gets null.
    if (BuildUtils.isDebug(context)) {
        return if (AdUtils.isKeyEmpty(adUnitId)) testAdUnitId else adUnitId
    }
    // A null test unit never matches, so release passes the configured unit through, null
    // included.
    return if (testAdUnitId != null && testAdUnitId == adUnitId) null else adUnitId
}

/**
 * Reports a full-screen ad's events to the network's listener as the Fan interstitial does:
 * shown as an impression, the SDK's impression as loaded; dismissed runs first, then closed.
 */
internal class ContentCallback(
    private val network: AdNetwork,
    private val dismissed: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        network.getAdNetworkListener()?.onAdImpression(network)
    }

    override fun onAdImpression() {
        network.getAdNetworkListener()?.onAdLoaded(network)
    }

    override fun onAdDismissedFullScreenContent() {
        // Cleared before onAdClosed, so a listener reacting to the close already sees the manager
        // as not ready.
        dismissed()
        network.getAdNetworkListener()?.onAdClosed(network)
    }
}
