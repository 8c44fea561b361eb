package app.gamob.ads.core

import com.google.ads.core.AdMobNativeAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Native ad from Google Ad Manager: the AdMob native ad's flow with an Ad Manager request; the
 * config's ad unit is used as given.
 */
class GaMobNativeAdManager : AdMobNativeAdManager() {
    /**
     * No test unit is substituted.
     */
    override val testAdUnitId: String? = null

    /**
     * An AdManagerAdRequest is an AdRequest, so the base flow loads it unchanged.
     */
    override fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()
}
