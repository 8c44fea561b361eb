/*
 * Loads and shows one rewarded ad through the Google Mobile Ads SDK. load resolves an ad unit id
 * and starts a request, and its callback stores the loaded ad and reports ready or failed to the
 * network listener. show passes the stored ad to the SDK together with the rewarded listener.
 * destroy, or the content callback attached on load, clears the stored ad, which makes isReady
 * false and lets load run again.
 */
package com.google.ads.core

import android.app.Activity
import app.ads.base.RewardedAd
import com.base.AdConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd as GmaRewardedAd

class AdMobRewardedAdManager : RewardedAd() {

    private var rewardedAd: GmaRewardedAd? = null
    private var loading = false

    override fun load(activity: Activity): Boolean {
        val adUnitId = adUnitIdFor(
            activity,
            getRewardedAdModel()?.adUnitId,
            AdConstants.PREF_ADMOB_REWARDED_AD_UNIT_ID_KEY_TEST
        ) ?: return false
        // Returns false while an ad is held or a request is pending, so only one request runs at a
        // time; a missing ad unit id has already returned false above.
        if (isReady() || loading) return false

        loading = true
        GmaRewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: GmaRewardedAd) {
                // loading is cleared on both outcomes, or every later load would be refused.
                loading = false
                ad.fullScreenContentCallback =
                    ContentCallback(this@AdMobRewardedAdManager) { rewardedAd = null }
                rewardedAd = ad
                getAdNetworkListener()?.onAdReady(this@AdMobRewardedAdManager)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                getAdNetworkListener()?.onAdFailed(this@AdMobRewardedAdManager, error.code)
            }
        })
        return true
    }

    override fun show(activity: Activity): Boolean {
        val ad = rewardedAd ?: return false
        // The rewarded listener is the SDK's reward listener, so it hears of the earned reward.
        val listener = getRewardedAdListener() ?: return false
        ad.show(activity, listener)
        return true
    }

    override fun destroy() {
        rewardedAd = null
    }

    override fun isReady(): Boolean {
        return rewardedAd != null
    }
}
