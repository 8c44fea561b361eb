package com.gamob.ads.core

import com.google.ads.core.AdMobOpenAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * App-open ad from Google Ad Manager: the AdMob open ad's flow with an Ad Manager request; the
 * config's ad unit is used as given.
 */
class GaMobOpenAdManager : AdMobOpenAdManager() {
    /**
     * Null test unit: a debug build with an empty config unit does not load.
     */
    override val testAdUnitId: String? = null

    override fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()
}
