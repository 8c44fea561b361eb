/*
 * Fills one NativeAdView from a waterfall of native networks listed in the config. The constructor
 * builds each network by reflection with itself as listener; loadAd starts the chosen index unless
 * another network is loading, onAdReady shows the ad at once, and onAdFailed tries the next index
 * or hides the view when none is left.
 */
package com.synovan.ads

import android.os.Handler
import androidx.annotation.Keep
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.gamob.ads.core.GaMobNativeAdManager
import app.ads.InterstitialDestroyTask
import app.ads.base.AdNetwork
import app.ads.base.AdNetworkListener
import app.ads.base.InterstitialAd
import app.ads.base.NativeAd
import app.ads.config.model.NativeModel
import com.facebook.ads.core.FanNativeAdManager
import com.google.ads.core.AdMobNativeAdManager
import com.synovan.ads.impl.NativeAdView

class NativeAdManager(
    val nativeAdView: NativeAdView,
    nativeAdList: List<NativeModel>
) :
    AdNetworkListener {

    @Keep
    companion object {
        private var instance: NativeAdManager? = null

        fun get(nativeAdView: NativeAdView, nativeAdList: List<NativeModel>): NativeAdManager? {
            // A new view, e.g. from another screen, gets a manager of its own.
            if (instance?.nativeAdView != nativeAdView) {
                instance = NativeAdManager(nativeAdView, nativeAdList)
            }

            return instance
        }
    }

    /**
     * Cleared by AdManager.setAdActive; while false, loading and showing both return false.
     */
    var enabled = true

    private val adNetworkList = arrayListOf<NativeAd>()

    init {
        val adMap = hashMapOf<String, Class<*>>()
        adMap["admob"] = AdMobNativeAdManager::class.java
        adMap["gamob"] = GaMobNativeAdManager::class.java
        adMap["fan"] = FanNativeAdManager::class.java

        // Unknown networks and classes that are not NativeAd are left out, as in the interstitial
        // manager.
        nativeAdList.forEach { model ->
            val adClass = adMap[model.network]

            if (adClass != null &&
                NativeAd::class.java.isAssignableFrom(adClass)
            ) {
                // Mapped classes need a public no-argument constructor for this reflective call.
                val adManager = (adClass.getConstructor().newInstance() as NativeAd)
                adManager.nativeModel = model
                adManager.adNetworkListener = this@NativeAdManager
                adNetworkList.add(adManager)
            }
        }
    }

    /**
     * Remembered from the latest loadAd so fallback loads in onAdFailed reuse it.
     */
    private var adType: String = ""

    override fun onAdClicked(sender: AdNetwork) {}

    override fun onAdClosed(sender: AdNetwork) {
        // Native senders are checked against InterstitialAd here, so this destroy step runs only
        // for a sender of that type.
        if (sender is InterstitialAd) {
            val destroyTask = InterstitialDestroyTask(sender)
            val handler = Handler()
            handler.postDelayed(destroyTask, 300)
        }
    }

    override fun onAdFailed(sender: AdNetwork, errorCode: Int) {
        // With networks A and B, a failure of A loads B; a failure of B, or of an unknown sender
        // (index -1), hides the view.
        val index = adNetworkList.indexOf(sender)
        val next = index + 1

        if (next > 0 && next < adNetworkList.size) {
            loadAd(next, adType)
            return
        }

        nativeAdView.hideAd()
    }

    override fun onAdImpression(sender: AdNetwork) {
        // Writes the same preference key as the interstitial manager, so both formats share one
        // last-shown time.
        PrefsUtils.putLong("PREF_INTERSTITIAL_AD_SHOWED_TIME",
            DateTimeUtils.getCurrentTimeMillis())
    }

    override fun onAdLoaded(sender: AdNetwork) {

    }

    override fun onAdReady(sender: AdNetwork) {
        showReadyAd()
    }

    fun loadAd(index: Int, adType: String): Boolean {
        if (enabled.not()) return false

        // Stored before the index check, so even a rejected call changes the type used by later
        // fallbacks.
        this.adType = adType
        if (index < 0 || index >= adNetworkList.size) {
            return false
        }

        for (adNetwork in adNetworkList) {
            // Any load in progress blocks a new one and still reports true; ready ads do not
            // block.
            if (adNetwork.isLoading) return true
        }

        val adNetwork = adNetworkList[index]
        val context = nativeAdView.context
        adNetwork.load(context, adType)
        return true
    }

    fun showReadyAd(): Boolean {
        if (enabled.not()) return false

        for (adNetwork in adNetworkList) {
            if (adNetwork.isReady) {
                val adView = adNetwork.adView
                // The first ready network wins and the method returns true even when its adView is
                // null and nothing is shown.
                if (adView != null) nativeAdView.showAd(adView)
                return true
            }
        }
        return false
    }
}
