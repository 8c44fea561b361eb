/*
 * Keeps one shared manager that turns a list of OpenModel entries into OpenAd objects and loads
 * them one at a time as an ordered fallback chain. loadAd starts the network at a given index.
 * When that network reports failure through onAdFailed, the manager loads the next index, and when
 * an ad closes it reloads from index zero. The last activity passed to loadAd is kept for these
 * callbacks, so loadAd must run before any callback can act. Impressions and closes are saved in
 * preferences or sent out as notifications.
 */
package com.synovan.ads

import android.app.Activity
import android.app.Application

import androidx.annotation.Keep
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.NotifyUtils
import androidx.core.utils.PrefsUtils

import app.ads.base.AdNetwork
import app.ads.base.AdNetworkListener
import app.ads.base.OpenAd
import app.ads.config.model.OpenModel

import com.gamob.ads.core.GaMobOpenAdManager
import com.google.ads.core.AdMobOpenAdManager

import java.util.ArrayList
import java.util.HashMap

class OpenAdManager(
    application: Application,
    openAdList: List<OpenModel>
) : AdNetworkListener {

    @Keep
    companion object {
        private var instance: OpenAdManager? = null

        /**
         * Creates the instance on the first call with a non-null application; later calls return
         * that same instance and ignore their arguments. While application is null and nothing
         * exists yet, it returns null and tries again next time.
         */
        operator fun get(
            application: Application?,
            openAdList: List<OpenModel>
        ): OpenAdManager? {
            if (instance == null) {
                instance =
                    if (application == null) null else OpenAdManager(application, openAdList)
            }
            return instance
        }
    }

    /**
     * Built once in init, in the same order as openAdList; the position in this list is the
     * fallback order used by onAdFailed.
     */
    val adNetworkList = ArrayList<OpenAd>()

    /**
     * Set by loadAd and read by the callbacks; until the first loadAd call it is null, so
     * callbacks do nothing.
     */
    private var activity: Activity? = null

    /**
     * When false, loadAd returns false and starts nothing, which also stops the fallback and
     * reload started from callbacks.
     */
    var enabled = true

    init {
        val openAdManagerMap: MutableMap<String, Class<*>> = HashMap()
        openAdManagerMap["admob"] = AdMobOpenAdManager::class.java
        openAdManagerMap["gamob"] = GaMobOpenAdManager::class.java

        // Entries whose network is not one of the two keys, or whose class is not an OpenAd, are
        // skipped without error, so adNetworkList can be shorter than openAdList or empty.
        for (openModel in openAdList) {
            val clazz = openAdManagerMap[openModel.network]
            if (clazz != null && OpenAd::class.java.isAssignableFrom(clazz)) {
                // Needs a public constructor with no parameters; otherwise getConstructor throws
                // and building the manager fails.
                val openAd = clazz.getConstructor().newInstance() as OpenAd
                openAd.application = application
                openAd.openModel = openModel
                openAd.adNetworkListener = this
                adNetworkList.add(openAd)
            }
        }
    }

    override fun onAdClosed(sender: AdNetwork) {
        val activity = activity
        if (activity != null) {
            if (sender is OpenAd) {
                loadAd(activity, 0)
            }
            NotifyUtils.sendNotify(activity, "android.intent.action.OPEN_AD_CLOSED")
        }
    }

    override fun onAdImpression(sender: AdNetwork) {
        // The impression time in milliseconds is stored even when no activity is known yet.
        PrefsUtils.putLong("PREF_OPEN_AD_SHOWED_TIME", DateTimeUtils.getCurrentTimeMillis())
        val activity = activity
        activity?.let {
            NotifyUtils.sendNotify(it, "android.intent.action.OPEN_AD_OPENED")
        }
    }

    override fun onAdClicked(sender: AdNetwork) {}

    override fun onAdFailed(sender: AdNetwork, errorCode: Int) {
        if (sender is OpenAd) {
            // Fall back to the next network in the list
            val index = adNetworkList.indexOf(sender) + 1
            // indexOf gives -1 for an unknown sender, so index becomes 0 and is rejected; with
            // three networks, a failure at position 2 gives index 3 and the chain stops.
            if (index > 0 && index < adNetworkList.size) {
                val activity = activity
                activity?.let { loadAd(it, index) }
            }
        }
    }

    override fun onAdLoaded(sender: AdNetwork) {}

    override fun onAdReady(sender: AdNetwork) {}

    fun loadAd(activity: Activity, index: Int): Boolean {
        if (!enabled) return false
        this.activity = activity
        // An out-of-range index, including any index on an empty list, returns false; an in-range
        // one returns true whether or not it starts a load.
        if (index >= 0 && index < adNetworkList.size) {
            // Nothing to load while any network is already loading or holds an ad
            for (adNetwork in adNetworkList) {
                if (adNetwork.isLoading || adNetwork.isReady) {
                    return true
                }
            }
            adNetworkList[index].load(activity)
            return true
        }
        return false
    }

}
