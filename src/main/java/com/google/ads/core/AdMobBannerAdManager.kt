/*
 * Loads a Google Mobile Ads banner and hands its view to the caller through getAdView. It reports
 * ready, failed, clicked and loaded events to the network listener. load picks the ad unit with
 * adUnitIdFor, creates the view once and reuses it on later loads, and sets a new listener on each
 * load. isLoading and isReady are derived only from adView and loaded. Subclasses can swap in
 * their own view, request and test unit through createAdView, newRequest and testAdUnitId.
 */
package com.google.ads.core

import android.content.Context
import android.view.View
import app.ads.base.BannerAd
import com.base.AdConstants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError

open class AdMobBannerAdManager : BannerAd() {

    private var adView: BaseAdView? = null
    private var loaded = false

    /**
     * Open so a subclass can set it to null, and then no test unit is ever swapped in or refused.
     */
    protected open val testAdUnitId: String? = AdConstants.PREF_ADMOB_BANNER_AD_UNIT_ID_KEY_TEST

    protected open fun createAdView(context: Context): BaseAdView =
        AdView(context).apply { setAdSize(AdSize.BANNER) }

    protected open fun newRequest(): AdRequest = AdRequest.Builder().build()

    override fun load(context: Context): Boolean {
        // A null ad unit ends the load with false before any state changes.
        val adUnitId = adUnitIdFor(context, getBannerModel()?.adUnitId, testAdUnitId) ?: return false

        // The ad unit is set only when a view is created, because the SDK lets a view's ad unit be
        // set just once.
        val banner = adView ?: createAdView(context).also {
            it.setAdUnitId(adUnitId)
            adView = it
        }
        // Reset so that isLoading is true and isReady is false until one of the callbacks below
        // runs.
        loaded = false
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                loaded = true
                getAdNetworkListener()?.onAdReady(this@AdMobBannerAdManager)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // As with the Fan banner, the view is dropped and the next load builds a new one.
                adView = null
                getAdNetworkListener()?.onAdFailed(this@AdMobBannerAdManager, error.code)
            }

            override fun onAdClicked() {
                getAdNetworkListener()?.onAdClicked(this@AdMobBannerAdManager)
            }

            override fun onAdImpression() {
                // The SDK's impression is reported as onAdLoaded, the same mapping ContentCallback
                // uses.
                getAdNetworkListener()?.onAdLoaded(this@AdMobBannerAdManager)
            }
        }
        banner.loadAd(newRequest())
        return true
    }

    override fun show(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        // After a failed load adView is null, so the banner counts as neither loading nor ready.
        return adView != null && !loaded
    }

    override fun isReady(): Boolean {
        return adView != null && loaded
    }

    override fun getAdView(): View? {
        return adView
    }
}
