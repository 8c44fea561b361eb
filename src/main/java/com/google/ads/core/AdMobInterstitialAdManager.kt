/*
 * Loads and shows a Google Mobile Ads interstitial and keeps at most one loaded ad. load refuses
 * to start while an ad is held or a load is in flight. show first checks the time since the last
 * stored interstitial impression, then shows the held ad. ContentCallback clears the held ad on
 * dismissal, so the next load can fetch a new one.
 */
package com.google.ads.core

import android.app.Activity
import androidx.core.utils.ConvertUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.ads.base.InterstitialAd
import com.base.AdConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd as GmaInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class AdMobInterstitialAdManager : InterstitialAd() {

    private var interstitialAd: GmaInterstitialAd? = null
    private var loading = false

    protected open val testAdUnitId: String? =
        AdConstants.PREF_ADMOB_INTERSTITIAL_AD_UNIT_ID_KEY_TEST

    protected open fun newRequest(): AdRequest = AdRequest.Builder().build()

    override fun load(activity: Activity): Boolean {
        // The ad-unit check runs before the ready and loading check, so a refused unit returns
        // false even when an ad is held.
        val adUnitId = adUnitIdFor(activity, getInterModel()?.adUnitId, testAdUnitId) ?: return false
        // A loaded ad, or one on its way, is not requested again.
        if (isReady() || loading) return false

        loading = true
        GmaInterstitialAd.load(activity, adUnitId, newRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: GmaInterstitialAd) {
                loading = false
                // The ad is dropped on dismissal; until then isReady stays true and load declines.
                ad.fullScreenContentCallback =
                    ContentCallback(this@AdMobInterstitialAdManager) { interstitialAd = null }
                interstitialAd = ad
                getAdNetworkListener()?.onAdReady(this@AdMobInterstitialAdManager)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                getAdNetworkListener()?.onAdFailed(this@AdMobInterstitialAdManager, error.code)
            }
        })
        return true
    }

    override fun show(activity: Activity): Boolean {
        // Paced as the Fan interstitial: not before the config's delay has passed since the last
        // interstitial impression.
        val delayTime = getInterModel()?.condition?.delayTime ?: 0L
        // With nothing stored, the default makes now minus it about 2.1 billion ms more than now,
        // so the first show is not held back unless the delay is very large.
        val lastAdShowTime = PrefsUtils.getLong(
            AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME,
            Int.MIN_VALUE.toLong()
        )
        // For example, if the last show was 10 000 ms ago and the delay is 30, showing waits while
        // 10 000 is below secondToMillis(30).
        if (DateTimeUtils.getCurrentTimeMillis() - lastAdShowTime < ConvertUtils.secondToMillis(delayTime)) {
            return false
        }

        val ad = interstitialAd ?: return false
        ad.show(activity)
        return true
    }

    override fun destroy() {
        // Only drops the reference; a load already in flight can still set a new ad.
        interstitialAd = null
    }

    override fun isReady(): Boolean {
        return interstitialAd != null
    }
}
