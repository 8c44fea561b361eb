/*
 * Loads a single 50-dp-high Audience Network banner and passes the SDK's callbacks to the base
 * class's network listener. get() hands out one lazily created instance. load() builds the AdView
 * once, keeps it in adView and starts a request. getAdView(), isReady() and isLoading() all read
 * that same field. An SDK error clears adView, so the next load() builds a fresh view.
 */
package com.facebook.ads.core

import android.content.Context
import android.view.View
import androidx.core.utils.AdUtils
import androidx.core.utils.BuildUtils
import app.ads.base.BannerAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class FanBannerAdManager : BannerAd() {
    companion object {
        private var instance: FanBannerAdManager? = null
        fun get(): FanBannerAdManager {
            if (null == instance) {
                instance = FanBannerAdManager()
            }
            return instance!!
        }
    }

    private var adView: AdView? = null

    /**
     * Returns false only in a release build whose configured ID equals the fixed string below.
     * Otherwise it returns true as soon as the request is started, before any result arrives.
     */
    override fun load(context: Context): Boolean {
        var adUnitId = getBannerModel()?.adUnitId

        if (null == adView) {
            // Debug builds use the fixed ID when the configured one is empty, and release builds
            // refuse that same string, so it is only ever requested in debug.
            if (BuildUtils.isDebug(context)) {
                if (AdUtils.isKeyEmpty(adUnitId)) {
                    adUnitId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"
                }
            } else {
                if ("IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID" == adUnitId) {
                    return false
                }
            }

            adView = AdView(
                context,
                adUnitId,
                AdSize.BANNER_HEIGHT_50
            )
        }

        val banner = adView ?: return false

        val loadAdConfig = banner.buildLoadAdConfig()
            .withAdListener(object : AdListener {
                override fun onError(ad: Ad?, adError: AdError) {
                    // Cleared before the identity check, so any error drops the view and the next
                    // load() creates a new one.
                    adView = null
                    if (ad == banner) {
                        getAdNetworkListener()?.onAdFailed(
                            this@FanBannerAdManager,
                            adError.errorCode
                        )
                    }
                }

                override fun onAdLoaded(ad: Ad) {
                    if (ad == banner) {
                        getAdNetworkListener()?.onAdReady(this@FanBannerAdManager)
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    if (ad == banner) {
                        getAdNetworkListener()?.onAdClicked(this@FanBannerAdManager)
                    }
                }

                // The SDK's impression callback reaches the listener as onAdLoaded, while the
                // SDK's onAdLoaded above reaches it as onAdReady.
                override fun onLoggingImpression(ad: Ad) {
                    if (ad == banner) {
                        getAdNetworkListener()?.onAdLoaded(this@FanBannerAdManager)
                    }
                }
            })
            .build()

        banner.loadAd(loadAdConfig)

        return true
    }

    override fun show(): Boolean {
        return true
    }

    /**
     * Both this and isReady() only report whether a view exists, not whether its request has
     * finished.
     */
    override fun isLoading(): Boolean {
        return adView != null
    }

    override fun isReady(): Boolean {
        return adView != null
    }

    override fun getAdView(): View? {
        // Null before load and after an error has cleared the view.
        return adView
    }
}
