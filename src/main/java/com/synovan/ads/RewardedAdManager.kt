/*
 * Keeps one shared manager that turns RewardedModel entries into RewardedAd objects and loads them
 * as an ordered fallback chain for one activity. loadAd attaches the caller's RewardedAdListener
 * to the network at the given index and loads it; if that network fails, onAdFailed moves the same
 * listener to the next index. Closed ads are handed to a RewardedDestroyTask after a short delay,
 * and impression times are saved in preferences. The activity given at first construction is used
 * for every load.
 */
package com.synovan.ads

import android.app.Activity
import android.os.Handler

import androidx.annotation.Keep
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils

import app.ads.RewardedAdListener
import app.ads.RewardedDestroyTask
import app.ads.base.AdNetwork
import app.ads.base.AdNetworkListener
import app.ads.base.RewardedAd
import app.ads.config.model.RewardedModel

import com.google.ads.core.AdMobRewardedAdManager

import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap

/**
 * Any of the listed reflection exceptions raised while building a network escapes from here, and
 * no manager is created.
 */
class RewardedAdManager @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    activity: Activity,
    rewardedAdList: List<RewardedModel>
) : AdNetworkListener {

    @Keep
    companion object {
        private var instance: RewardedAdManager? = null

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Builds the instance on the first call only; later calls return it unchanged, so a later
         * activity or list is ignored and the first activity stays in use.
         */
        operator fun get(
            activity: Activity,
            rewardedAdList: List<RewardedModel>
        ): RewardedAdManager? {
            if (instance == null) {
                instance = RewardedAdManager(activity, rewardedAdList)
            }
            return instance
        }
    }

    /**
     * Order follows rewardedAdList and sets the fallback order; only entries whose network maps to
     * a RewardedAd class are added.
     */
    val adNetworkList = ArrayList<RewardedAd>()

    /**
     * When false, loadAd returns false and starts nothing, including the fallback load from
     * onAdFailed.
     */
    var enabled = true

    private val activity: Activity

    init {
        this.activity = activity

        val rewardedAdManagerMap: MutableMap<String, Class<*>> = HashMap()
        // Only the admob key is mapped, so entries naming any other network are dropped.
        rewardedAdManagerMap["admob"] = AdMobRewardedAdManager::class.java

        for (rewardedModel in rewardedAdList) {
            val clazz = rewardedAdManagerMap[rewardedModel.network]
            if (clazz != null && RewardedAd::class.java.isAssignableFrom(clazz)) {
                val rewardedAd = clazz.getConstructor().newInstance() as RewardedAd
                rewardedAd.setRewardedAdModel(rewardedModel)
                rewardedAd.setAdNetworkListener(this)
                adNetworkList.add(rewardedAd)
            }
        }
    }

    override fun onAdClosed(sender: AdNetwork) {
        if (sender is RewardedAd) {
            // Handler() binds to the calling thread's looper, so onAdClosed must be called on a
            // thread that has one; the destroy task runs 300 ms later.
            Handler().postDelayed(
                RewardedDestroyTask(sender),
                300L
            )
        }
    }

    override fun onAdImpression(sender: AdNetwork) {
        PrefsUtils.putLong("PREF_REWARDED_AD_SHOWED_TIME", DateTimeUtils.getCurrentTimeMillis())
    }

    override fun onAdClicked(sender: AdNetwork) {}

    override fun onAdFailed(sender: AdNetwork, errorCode: Int) {
        if (sender is RewardedAd) {
            // Fall back to the next network in the list
            val index = adNetworkList.indexOf(sender) + 1
            // An unknown sender gives indexOf -1 and index 0, which is rejected; a failure on the
            // last network ends the chain. The fallback only runs while the failing network still
            // holds the listener that loadAd set.
            if (index > 0 && index < adNetworkList.size) {
                val rewardedAdListener = sender.rewardedAdListener
                if (rewardedAdListener != null) {
                    loadAd(index, rewardedAdListener)
                }
            }
        }
    }

    override fun onAdLoaded(sender: AdNetwork) {}

    override fun onAdReady(sender: AdNetwork) {
        if (sender is RewardedAd) {
            val rewardedAdListener = sender.rewardedAdListener
            // Readiness reaches the caller through onAdDismissed on the listener set by loadAd;
            // nothing happens if no listener was set.
            rewardedAdListener?.onAdDismissed()
        }
    }

    fun loadAd(index: Int, listener: RewardedAdListener): Boolean {
        if (!enabled) return false
        // Only a ready ad stops a new load here; a network that is still loading does not, so
        // another call can start a load while one is in progress.
        if (index >= 0 && index < adNetworkList.size) {
            // Nothing to load while any network already holds an ad
            for (adNetwork in adNetworkList) {
                if (adNetwork.isReady) {
                    return true
                }
            }
            val rewardedAd = adNetworkList[index]
            // Stored on the network so onAdFailed can pass it to the next one and onAdReady can
            // reach it.
            rewardedAd.rewardedAdListener = listener
            rewardedAd.load(activity)
            return true
        }
        return false
    }
}
