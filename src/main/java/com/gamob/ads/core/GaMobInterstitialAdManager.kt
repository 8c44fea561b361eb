package com.gamob.ads.core

import com.google.ads.core.AdMobInterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Interstitial from Google Ad Manager: the AdMob interstitial's flow and pacing with an Ad Manager
 * request; the config's ad unit is used as given.
 */
class GaMobInterstitialAdManager : AdMobInterstitialAdManager() {
    /**
     * Null test unit: a debug build with an empty config unit does not load.
     */
    override val testAdUnitId: String? = null

    /**
     * Keeps the parent's pacing and callbacks; only the request type differs.
     */
    override fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()
}
