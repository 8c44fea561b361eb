/*
 * Runs interstitial ads as a waterfall over the networks named in the config. The constructor maps
 * each entry's network name to a class and builds it by reflection, wiring itself as listener;
 * loadAd starts one network, and onAdFailed moves to the next. Closing an ad destroys its sender
 * after a delay and broadcasts a close action, and impressions record the time and broadcast an
 * open action.
 */
package com.synovan.ads

import android.app.Activity
import android.os.Handler
import androidx.annotation.Keep
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.NotifyUtils
import androidx.core.utils.PrefsUtils
import app.ads.SenderDestroyTask
import app.ads.base.AdNetwork
import app.ads.base.AdNetworkListener
import app.ads.base.InterstitialAd
import app.ads.config.model.InterstitialModel
import com.facebook.ads.core.FanInterstitialAdManager
import com.gamob.ads.core.GaMobInterstitialAdManager
import com.google.ads.core.AdMobInterstitialAdManager

class InterstitialAdManager(
    var activity: Activity,
    interAdList: List<InterstitialModel>
) : AdNetworkListener {

    @Keep
    companion object {
        /**
         * One instance per process; later get() calls return it with their activity, which later
         * loads and notifications use, and ignore their list.
         */
        private var instance: InterstitialAdManager? = null

        fun get(activity: Activity, interAdList: List<InterstitialModel>): InterstitialAdManager? {
            if (instance == null) {
                instance = InterstitialAdManager(activity, interAdList)
            }
            instance!!.activity = activity

            return instance
        }
    }

    /**
     * Toggled by AdManager.setAdActive; when false loadAd loads nothing, and AdManager skips
     * showing.
     */
    var enabled = true

    val adNetworkList = arrayListOf<InterstitialAd>()

    init {
        val adMap = hashMapOf<String, Class<*>>()
        adMap["admob"] = AdMobInterstitialAdManager::class.java
        adMap["gamob"] = GaMobInterstitialAdManager::class.java
        adMap["fan"] = FanInterstitialAdManager::class.java

        // Entries with an unknown network name, or whose class is not an InterstitialAd, are
        // skipped, so indexes follow only the networks that were built.
        interAdList.forEach { model ->
            val adClass = adMap[model.network]

            if (adClass != null &&
                InterstitialAd::class.java.isAssignableFrom(adClass)
            ) {
                // Each mapped class needs a public no-argument constructor, or getConstructor
                // throws and construction fails.
                val adManager = (adClass.getConstructor().newInstance() as InterstitialAd)
                adManager.interModel = model
                adManager.adNetworkListener = this@InterstitialAdManager
                adNetworkList.add(adManager)
            }
        }
    }

    override fun onAdClicked(sender: AdNetwork) {}

    override fun onAdClosed(sender: AdNetwork) {
        if (sender is InterstitialAd) {
            val destroyTask = SenderDestroyTask(sender)
            val handler = Handler()
            // The destroy task runs 300 ms after the close callback instead of inside it.
            handler.postDelayed(destroyTask, 300)
        }

        NotifyUtils.sendNotify(activity, "android.intent.action.INTERSTITIAL_AD_CLOSED")
    }

    override fun onAdFailed(sender: AdNetwork, errorCode: Int) {
        // An unknown sender gives index -1 and next 0, which the check rejects. With three
        // networks, a failure at 1 loads 2, and a failure at 2 gives 3, ending the chain.
        val index = adNetworkList.indexOf(sender)
        val next = index + 1

        if (next > 0 && next < adNetworkList.size) {
            loadAd(next)
        }
    }

    override fun onAdImpression(sender: AdNetwork) {
        // Stores the impression time under a preference key that the native manager also writes.
        PrefsUtils.putLong("PREF_INTERSTITIAL_AD_SHOWED_TIME",
            DateTimeUtils.getCurrentTimeMillis())
        NotifyUtils.sendNotify(activity, "android.intent.action.INTERSTITIAL_AD_OPENED")
    }

    override fun onAdLoaded(sender: AdNetwork) {}

    override fun onAdReady(sender: AdNetwork) {}

    fun loadAd(index: Int): Boolean {
        if (enabled.not()) return false

        if (index < 0 || index >= adNetworkList.size) {
            return false
        }

        // If any network already holds a ready ad, nothing new loads and the call still reports
        // true.
        for (adNetwork in adNetworkList) {
            if (adNetwork.isReady) return true
        }

        val adNetwork = adNetworkList[index]

        adNetwork.load(activity)
        return true
    }
}
