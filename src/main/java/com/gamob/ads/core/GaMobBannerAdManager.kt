package com.gamob.ads.core

import android.content.Context
import com.google.ads.core.AdMobBannerAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Banner from Google Ad Manager: the AdMob banner's flow with Ad Manager's view and request; the
 * config's ad unit is used as given (Ad Manager has no test unit here).
 */
class GaMobBannerAdManager : AdMobBannerAdManager() {
    /**
     * Null test unit: in a debug build an empty config unit yields no unit and no load; release
     * builds use the config's unit as it is.
     */
    override val testAdUnitId: String? = null

    /**
     * Ad Manager's view takes a list of sizes; only the standard banner size is offered.
     */
    override fun createAdView(context: Context): BaseAdView =
        AdManagerAdView(context).apply { setAdSizes(AdSize.BANNER) }

    override fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()
}
