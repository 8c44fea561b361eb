/*
 * Loads and shows a Google Mobile Ads app-open ad and keeps at most one loaded ad. load declines
 * while an ad is held or a load is in flight. show displays the held ad with no time check.
 * ContentCallback clears the ad on dismissal, which lets the next load fetch a new one.
 */
package com.google.ads.core

import android.app.Activity
import app.ads.base.OpenAd
import com.base.AdConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

open class AdMobOpenAdManager : OpenAd() {

    private var appOpenAd: AppOpenAd? = null
    private var loading = false

    protected open val testAdUnitId: String? = AdConstants.PREF_ADMOB_OPEN_AD_UNIT_ID_KEY_TEST

    protected open fun newRequest(): AdRequest = AdRequest.Builder().build()

    override fun load(activity: Activity): Boolean {
        val adUnitId = adUnitIdFor(activity, getOpenModel()?.adUnitId, testAdUnitId) ?: return false
        // A held ad or a pending load makes the call return false without a new request.
        if (isReady() || loading) return false

        loading = true
        AppOpenAd.load(activity, adUnitId, newRequest(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loading = false
                // Dropped once closed, so the manager's reload after a close fetches a new one.
                ad.fullScreenContentCallback =
                    ContentCallback(this@AdMobOpenAdManager) { appOpenAd = null }
                appOpenAd = ad
                getAdNetworkListener()?.onAdReady(this@AdMobOpenAdManager)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                getAdNetworkListener()?.onAdFailed(this@AdMobOpenAdManager, error.code)
            }
        })
        return true
    }

    override fun show(activity: Activity): Boolean {
        // Returns false when no ad is held, for example before the first load has finished or
        // after a dismissal.
        val ad = appOpenAd ?: return false
        ad.show(activity)
        return true
    }

    override fun destroy() {
        // Only drops the reference; the loading flag is unchanged, so a pending load still
        // finishes and sets a new ad.
        appOpenAd = null
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun isReady(): Boolean {
        return appOpenAd != null
    }
}
