/*
 * Loads one Audience Network native ad and, when it arrives, builds its view from
 * layout_fan_native_ad_view for the host to place. get() returns a single lazily created instance.
 * load() stores the context, creates the FanNativeAd once and starts a request whose listener
 * fills a new NativeAdLayout kept in adLayout. getAdView() returns that layout, while isLoading()
 * and isReady() read the SDK object's loaded and invalidated flags. Callbacks are forwarded to the
 * base class's network listener.
 */
package com.facebook.ads.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.utils.AdUtils
import androidx.core.utils.BuildUtils
import androidx.core.utils.SystemUtils
import app.ads.base.NativeAd
import com.animemusic.nightcoremusic.animemusicapp.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd as FanNativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

class FanNativeAdManager : NativeAd() {
    companion object {
        /**
         * The shared native manager, created on the first get().
         */
        private var instance: FanNativeAdManager? = null
        fun get(): FanNativeAdManager {
            if (null == instance) {
                instance = FanNativeAdManager()
            }
            return instance!!
        }
    }

    /**
     * Set by each load() and read later by the load callback to size and inflate the view.
     */
    private var context: Context? = null
    private var nativeAd: FanNativeAd? = null
    private var adLayout: NativeAdLayout? = null

    /**
     * Returns false only when release mode rejects the fixed ID, and otherwise true once the
     * request is started. adType is not read.
     */
    override fun load(context: Context, adType: String): Boolean {
        this.context = context
        var adUnitId = getNativeModel()?.adUnitId

        if (null == nativeAd) {
            if (BuildUtils.isDebug(context)) {
                if (AdUtils.isKeyEmpty(adUnitId)) {
                    adUnitId = "YOUR_PLACEMENT_ID"
                }
            } else {
                if ("YOUR_PLACEMENT_ID" == adUnitId) {
                    return false
                }
            }

            nativeAd = FanNativeAd(context, adUnitId)
        }

        // This local shadows the field, so the callbacks below compare against and fill in the ad
        // they were registered on, even if the field is later cleared or replaced.
        val nativeAd = this.nativeAd ?: return false

        // Set a listener to get notified on changes or when the user interact with the ad.
        val loadAdConfig = nativeAd.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onError(ad: Ad?, adError: AdError) {
                    // The field is cleared for any error, before the identity check, so the next
                    // load() creates a new ad.
                    this@FanNativeAdManager.nativeAd = null
                    if (ad == nativeAd) {
                        getAdNetworkListener()?.onAdFailed(
                            this@FanNativeAdManager,
                            adError.errorCode
                        )
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    // Unregister last ad
                    nativeAd.unregisterView()
                    // Falls back to 0 when no context is stored, which gives a zero-size layout.
                    val width = this@FanNativeAdManager.context?.let { SystemUtils.getScreenWidth(it) } ?: 0
                    // Add the Ad view into the ad container.
                    val inflater = LayoutInflater.from(this@FanNativeAdManager.context)
                    val nativeAdLayout = NativeAdLayout(this@FanNativeAdManager.context)
                    adLayout = nativeAdLayout
                    // The height is five-sixths of the width, using integer division: a width of
                    // 1080 gives 1080 * 25 / 30 = 900.
                    adLayout!!.layoutParams = ViewGroup.LayoutParams(
                        width,
                        width * 25 / 30
                    )

                    // Add the native ad view to your ad container
                    val view =
                        inflater.inflate(R.layout.layout_fan_native_ad_view, adLayout, false)
                    // The view is inflated with attachToRoot false, so it is added to the layout
                    // explicitly on the next line. The cast requires the layout's root to be a
                    // LinearLayout.
                    val adView = view as LinearLayout
                    adLayout?.addView(adView)

                    // Create native UI using the ad metadata.
                    val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
                    val adOptionsView = AdOptionsView(this@FanNativeAdManager.context, nativeAd, adLayout)
                    // Emptied first so that only one AdOptionsView sits in the container, at index
                    // 0.
                    adChoicesContainer.removeAllViews()
                    adChoicesContainer.addView(adOptionsView, 0)
                    val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
                    val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
                    val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
                    val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
                    val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
                    val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
                    val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

                    // Set the Text.
                    nativeAdTitle.text = nativeAd.advertiserName
                    nativeAdBody.text = nativeAd.adBodyText
                    nativeAdSocialContext.text = nativeAd.adSocialContext
                    // INVISIBLE, rather than GONE, keeps the button's space in the layout when
                    // there is no call to action.
                    nativeAdCallToAction.visibility =
                        if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                    nativeAdCallToAction.text = nativeAd.adCallToAction
                    sponsoredLabel.text = nativeAd.sponsoredTranslation

                    // Create a list of clickable views
                    val clickableViews: MutableList<View> = ArrayList()
                    // Only the title and the call-to-action button are clickable. The media and
                    // icon views are passed separately to registerViewForInteraction.
                    clickableViews.add(nativeAdTitle)
                    clickableViews.add(nativeAdCallToAction)

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews
                    )

                    /* Handle ad was loaded */if (ad == nativeAd) {
                        getAdNetworkListener()?.onAdReady(this@FanNativeAdManager)
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    if (ad == nativeAd) {
                        getAdNetworkListener()?.onAdClicked(this@FanNativeAdManager)
                    }
                }

                // The SDK's impression callback reaches the listener as onAdLoaded, while the
                // SDK's load callback above reaches it as onAdReady.
                override fun onLoggingImpression(ad: Ad) {
                    if (ad == nativeAd) {
                        getAdNetworkListener()?.onAdLoaded(this@FanNativeAdManager)
                    }
                }

                // Completion of the media download is not used.
                override fun onMediaDownloaded(ad: Ad?) {}
            })
            .build()

        // Initiate the request to load the ad.
        nativeAd.loadAd(loadAdConfig)

        return true
    }

    override fun show(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        // True while an ad object exists but has not finished loading, and false when none exists.
        return if (nativeAd == null) false else nativeAd!!.isAdLoaded.not()
    }

    override fun isReady(): Boolean {
        // Requires both loaded and not invalidated; when no ad object is held, the result is
        // false.
        return this.nativeAd?.let {
            //ad was loaded
            it.isAdLoaded && !it.isAdInvalidated
        } ?: false
    }

    override fun getAdView(): View? {
        // Null until the first load callback runs, and each later load callback replaces it with a
        // new layout.
        return adLayout
    }
}
