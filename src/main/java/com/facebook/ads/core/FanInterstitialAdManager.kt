/*
 * Loads and shows one full-screen Audience Network interstitial, passing SDK callbacks to the base
 * class's network listener. The companion's get() returns one lazily created instance whose
 * interstitialAd field is shared by load(), show(), isReady() and destroy(). load() creates the ad
 * once, skips a new request while a valid loaded ad is held, and otherwise starts loading. show()
 * displays the ad only when enough time has passed since the show time stored in preferences.
 * destroy() releases the SDK object so that the next load() creates a new one.
 */
package com.facebook.ads.core

import android.app.Activity
import androidx.core.utils.AdUtils
import androidx.core.utils.BuildUtils
import androidx.core.utils.ConvertUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.ads.base.InterstitialAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd as FanInterstitialAd
import com.facebook.ads.InterstitialAdExtendedListener

class FanInterstitialAdManager : InterstitialAd() {
    companion object {
        private var instance: FanInterstitialAdManager? = null
        fun get(): FanInterstitialAdManager {
            if (null == instance) {
                instance = FanInterstitialAdManager()
            }
            return instance!!
        }
    }

    private var interstitialAd: FanInterstitialAd? = null

    /**
     * Returns true when a request has been started. Returns false when release mode rejects the
     * fixed ID, or when a loaded, still-valid ad is already held.
     */
    override fun load(activity: Activity): Boolean {
        var adUnitId = getInterModel()?.adUnitId

        if (null == interstitialAd) {
            // Debug builds put the fixed ID in place of an empty one, and release builds refuse
            // that exact string.
            if (BuildUtils.isDebug(activity)) {
                if (AdUtils.isKeyEmpty(adUnitId)) {
                    adUnitId = "YOUR_PLACEMENT_ID"
                }
            } else {
                if ("YOUR_PLACEMENT_ID" == adUnitId) {
                    interstitialAd = null
                    return false
                }
            }

            // Create the interstitial unit with a placement ID.
            interstitialAd = FanInterstitialAd(activity, adUnitId)
        }

        // Check if interstitialAd has been loaded successfully
        if (this.isReady()) {
            // A loaded, valid ad is already waiting for show(), so no second request is made.
            return false
        }

        val interstitial = this.interstitialAd ?: return true

        // Set a listener to get notified on changes or when the user interact with the ad.
        val loadAdConfig = interstitial.buildLoadAdConfig()
            .withAdListener(object : InterstitialAdExtendedListener {
                override fun onError(ad: Ad?, adError: AdError) {
                    if (ad == interstitial) {
                        // Cleared only for errors from this ad, so the next load() builds a new
                        // interstitial.
                        interstitialAd = null
                        getAdNetworkListener()?.onAdFailed(
                            this@FanInterstitialAdManager,
                            adError.errorCode
                        )
                    }
                }

                override fun onAdLoaded(ad: Ad) {
                    if (ad == interstitial) {
                        getAdNetworkListener()?.onAdReady(this@FanInterstitialAdManager)
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    if (ad == interstitial) {
                        getAdNetworkListener()?.onAdClicked(this@FanInterstitialAdManager)
                    }
                }

                // The listener's names differ from the SDK's: onLoggingImpression is forwarded as
                // onAdLoaded, onInterstitialDisplayed as onAdImpression, and
                // onInterstitialDismissed as onAdClosed.
                override fun onLoggingImpression(ad: Ad) {
                    if (ad == interstitial) {
                        getAdNetworkListener()?.onAdLoaded(this@FanInterstitialAdManager)
                    }
                }

                override fun onInterstitialDisplayed(ad: Ad?) {
                    if (ad == interstitial) {
                        getAdNetworkListener()?.onAdImpression(this@FanInterstitialAdManager)
                    }
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    if (ad == interstitial) {
                        getAdNetworkListener()?.onAdClosed(this@FanInterstitialAdManager)
                    }
                }

                // The rewarded and activity-destroyed callbacks are required by the extended
                // listener interface and do nothing here.
                override fun onRewardedAdCompleted() {}

                override fun onRewardedAdServerSucceeded() {}

                override fun onRewardedAdServerFailed() {}

                override fun onInterstitialActivityDestroyed() {}
            })
            .build()

        // Initiate the request to load the ad.
        interstitial.loadAd(loadAdConfig)

        return true
    }

    override fun show(activity: Activity): Boolean {
        // delayTime is in seconds and defaults to 0, so with no configured condition any
        // non-negative gap passes.
        val delayedInSeconds = getInterModel()?.condition?.delayTime ?: 0L

        val currentTime = DateTimeUtils.getCurrentTimeMillis()

        // When no time is stored, the default of Int.MIN_VALUE (about minus 2.1 billion ms) makes
        // the gap far larger than any realistic delay.
        val lastAdShowTime = PrefsUtils.getLong(
            "PREF_INTERSTITIAL_AD_SHOWED_TIME",
            Int.MIN_VALUE.toLong()
        )

        // For example, delayTime 30 gives 30000 ms. If the stored show time is 12000 ms ago, then
        // 12000 < 30000, so false is returned without touching the ad.
        if (currentTime - lastAdShowTime < ConvertUtils.secondToMillis(delayedInSeconds)) {
            return false
        }

        // Returns true only when a loaded, valid ad was handed to the SDK's show().
        if (this.isReady()) {
            this.interstitialAd?.show()
            return true
        }
        return false
    }

    override fun destroy() {
        // Releases the SDK object and clears the field, so isReady() turns false and load() starts
        // over with a new ad.
        this.interstitialAd?.destroy()
        this.interstitialAd = null
    }

    override fun isReady(): Boolean {
        // Requires both loaded and not invalidated; when no ad object is held, the result is
        // false.
        return this.interstitialAd?.let {
            //ad was loaded
            it.isAdLoaded && !it.isAdInvalidated
        } ?: false
    }
}
