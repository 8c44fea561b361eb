/*
 * Loads Google Mobile Ads native ads and builds a simple view for each one. On success load keeps
 * the new ad and a NativeAdView made by createAdView, and destroys the previous ad. isLoading
 * follows the loading flag, isReady follows the held ad, and getAdView returns the last built
 * view. Events from the AdListener go to the network listener: failure, click and impression.
 */
package com.google.ads.core

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.base.NativeAd
import com.animemusic.nightcoremusic.animemusicapp.R
import com.base.AdConstants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd as GmaNativeAd
import com.google.android.gms.ads.nativead.NativeAdView

open class AdMobNativeAdManager : NativeAd() {

    private var nativeAd: GmaNativeAd? = null
    private var adView: NativeAdView? = null
    private var loading = false

    protected open val testAdUnitId: String? = AdConstants.PREF_ADMOB_NATIVE_AD_UNIT_ID_KEY_TEST

    protected open fun newRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * There is no check for a held ad or a load in flight, so each call starts a new request.
     */
    override fun load(context: Context, adType: String): Boolean {
        val adUnitId = adUnitIdFor(context, getNativeModel()?.adUnitId, testAdUnitId) ?: return false

        loading = true
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                loading = false
                // The previous ad is destroyed before it is replaced, so only the newest ad is
                // kept.
                nativeAd?.destroy()
                nativeAd = ad
                adView = createAdView(context, ad)
                getAdNetworkListener()?.onAdReady(this@AdMobNativeAdManager)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                    getAdNetworkListener()?.onAdFailed(this@AdMobNativeAdManager, error.code)
                }

                override fun onAdClicked() {
                    getAdNetworkListener()?.onAdClicked(this@AdMobNativeAdManager)
                }

                // As with the banner, the SDK's impression is reported as onAdLoaded.
                override fun onAdImpression() {
                    getAdNetworkListener()?.onAdLoaded(this@AdMobNativeAdManager)
                }
            })
            .build()
            .loadAd(newRequest())
        return true
    }

    // Headline, body and call to action in a column; the call to action is hidden when the ad has none.
    private fun createAdView(context: Context, ad: GmaNativeAd): NativeAdView {
        // dark text on NativeAdView's white background
        val textColor = ContextCompat.getColor(context, R.color.textColorOnWhite)
        // headline and body can be null, which leaves that TextView empty.
        val headline = TextView(context).apply { text = ad.headline; setTextColor(textColor) }
        val body = TextView(context).apply { text = ad.body; setTextColor(textColor) }
        val callToAction = Button(context).apply {
            text = ad.callToAction
            // INVISIBLE keeps the button's space in the column, so the layout height is the same
            // with or without a call to action.
            visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
        }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headline)
            addView(body)
            addView(callToAction)
        }
        // The asset views are registered before setNativeAd, the order the SDK needs to link
        // clicks and impressions to those views.
        return NativeAdView(context).apply {
            addView(column)
            setHeadlineView(headline)
            setBodyView(body)
            setCallToActionView(callToAction)
            setNativeAd(ad)
        }
    }

    override fun show(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun isReady(): Boolean {
        // A failed reload keeps the earlier ad, so the manager stays ready after it.
        return nativeAd != null
    }

    override fun getAdView(): View? {
        return adView
    }
}
