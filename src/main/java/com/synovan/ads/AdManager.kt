/*
 * Holds one shared coordinator that fetches the ad config and then builds and drives one manager
 * per ad format. initialize runs fetchConfig on the IO dispatcher through loadConfig, and
 * ConfigLoadCallback stores configModel and starts the SDKs. Banner and native setup poll until
 * configModel is set, while the other loads and every show call do nothing without it. Each show
 * method displays the first ready network in config order.
 */
package com.synovan.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.annotation.Keep
import androidx.core.base.BaseApplication
import app.ads.BannerAdManager
import app.ads.RewardedAdListener
import app.ads.config.ConfigCallback
import app.ads.config.fetchConfig
import app.ads.config.model.AdConfig
import com.synovan.ads.impl.BannerAdView
import com.synovan.ads.impl.NativeAdView
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class AdManager {

    @Keep
    companion object {
        /**
         * Created lazily by get() on its first call; later calls return the same object.
         */
        private var mInstance: AdManager? = null

        @JvmStatic
        fun get(): AdManager? {
            if (mInstance == null) {
                mInstance = AdManager()
            }

            return mInstance
        }
    }

    /**
     * Set by ConfigLoadCallback after a successful fetch and null until then; each load and show
     * method checks it before doing anything.
     */
    var configModel: AdConfig? = null

    private var bannerAdManager: BannerAdManager? = null

    private var interstitialAdManager: InterstitialAdManager? = null

    private var openAdManager: OpenAdManager? = null

    private var rewardedAdManager: RewardedAdManager? = null

    private val scopeRequest = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A null context skips the fetch, so the callback never fires and no retry is scheduled.
     */
    private suspend fun loadConfig(context: Context?, callback: ConfigCallback) {
        context?.let { context ->
            withContext(Dispatchers.IO) {
                fetchConfig(context, callback)
            }
        }
    }

    fun initializeBannerAd(bannerAdView: BannerAdView) {
        if (configModel == null) {
            // Handler() binds to the calling thread's Looper; each early call starts its own 500
            // ms retry chain, which ends once configModel is set.
            Handler().postDelayed({ initializeBannerAd(bannerAdView) }, 500)
            return
        }

        configModel?.let { _ ->
            if (bannerAdManager == null) {
                // Built only on the first call; later calls, even with another view, reuse it and
                // just load again.
                bannerAdManager = BannerAdManager.get(bannerAdView, configModel!!.bannerAds)
            }

            bannerAdManager?.loadAt(0)
        }
    }

    private var nativeAdManager: NativeAdManager? = null

    fun initializeNativeAd(nativeAdView: NativeAdView, adType: String) {
        if (configModel == null) {
            Handler().postDelayed({ initializeNativeAd(nativeAdView, adType) }, 500)
            return
        }

        configModel?.let { _ ->
            if (nativeAdManager?.nativeAdView != nativeAdView) {
                // Unlike banners, each new view gets its manager, so the ad goes to the view shown
                // now.
                nativeAdManager = NativeAdManager.get(nativeAdView, configModel!!.nativeAds)
            }
            nativeAdManager?.loadAd(0, adType)
        }
    }

    fun loadInterstitialAd(activity: Activity) {
        configModel?.let { _ ->
            if (interstitialAdManager?.activity != activity) {
                // InterstitialAdManager.get keeps a single instance and swaps in the new activity,
                // so this step mostly rebinds rather than rebuilds.
                interstitialAdManager = InterstitialAdManager.get(
                    activity,
                    configModel!!.interstitialAds
                )
            }

            interstitialAdManager?.loadAd(0)
        }
    }

    fun loadOpenAd(application: BaseApplication, activity: Activity) {
        configModel?.let { _ ->
            if (openAdManager == null) {
                // Built once from the application; the activity is supplied on each load instead.
                openAdManager = OpenAdManager.get(application, configModel!!.openAds)
            }

            openAdManager?.loadAd(activity, 0)
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun loadRewardedAd(activity: Activity, listener: RewardedAdListener) {
        configModel?.let { _ ->
            if (rewardedAdManager == null) {
                // Built with the first activity only; later calls reuse it and pass just the
                // listener.
                rewardedAdManager = RewardedAdManager.get(activity, configModel!!.rewardedAds)
            }

            rewardedAdManager?.loadAd(0, listener)
        }
    }

    fun setAdActive(isActive: Boolean) {
        // Open and interstitial managers only get the flag; banner and native views are also
        // hidden at once, or shown again from an already ready ad without a new load.
        openAdManager?.enabled = isActive

        bannerAdManager?.let {
            it.enabled = isActive

            if (isActive.not()) {
                it.bannerView?.hideAd()
            } else it.showReady()
        }

        nativeAdManager?.let {
            it.enabled = isActive

            if (isActive.not()) {
                it.nativeAdView?.hideAd()
            } else it.showReadyAd()
        }

        interstitialAdManager?.enabled = isActive
    }

    fun showInterstitialAd(activity: Activity) {
        configModel?.let { _ ->
            if (interstitialAdManager != null && interstitialAdManager!!.enabled) {
                // Only the first ready network in config order is shown: with the second and third
                // ready, only the second shows; with none, nothing happens.
                for (adNetwork in interstitialAdManager!!.adNetworkList) {
                    if (adNetwork.isReady) {
                        adNetwork.show(activity)
                        return
                    }
                }
            }
        }
    }

    fun showOpenAd(activity: Activity) {
        configModel?.let { _ ->
            if (openAdManager != null && openAdManager!!.enabled) {
                for (adNetwork in openAdManager!!.adNetworkList) {
                    if (adNetwork.isReady) {
                        adNetwork.show(activity)
                        return
                    }
                }
            }
        }
    }

    fun showRewardedAd(activity: Activity) {
        configModel?.let { _ ->
            if (rewardedAdManager != null && rewardedAdManager!!.enabled) {
                for (adNetwork in rewardedAdManager!!.adNetworkList) {
                    if (adNetwork.isReady) {
                        adNetwork.show(activity)
                        return
                    }
                }
            }
        }
    }

    fun initialize(application: BaseApplication) {
        // ConfigLoadCallback.onFailed calls this again after its delay, so a fetch can run more
        // than once.
        scopeRequest.launch {
            loadConfig(application, ConfigLoadCallback(this@AdManager, application))
        }
    }
}
