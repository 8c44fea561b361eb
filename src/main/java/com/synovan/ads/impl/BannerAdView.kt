/*
 * A bordered container view that draws its frame from XML attributes and, once built, hands itself
 * to AdManager.get() through initializeBannerAd. Callers then put an ad view inside with showAd,
 * or empty and hide it with hideAd.
 */
package com.synovan.ads.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.Keep

import com.animemusic.nightcoremusic.animemusicapp.R
import com.synovan.ads.AdManager

@Keep
class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_banner_ad_view, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView)
        // Without the attributes, the frame is a 2-pixel black stroke around a white fill.
        val strokeWidth = styledAttributes.getDimensionPixelSize(R.styleable.BannerAdView_adStrokeWidth, 2)
        val strokeColor = styledAttributes.getColor(R.styleable.BannerAdView_adStrokeColor, Color.BLACK)
        val backgroundColor = styledAttributes.getColor(R.styleable.BannerAdView_adBackgroundColor, Color.WHITE)

        val drawable = GradientDrawable()
        drawable.setColor(backgroundColor)
        drawable.setStroke(strokeWidth, strokeColor)

        background = drawable
        // Padding equals the stroke width on every side, so a child added by showAd sits inside
        // the border; with the default 2 px the content starts 2 px in.
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

        // The attribute values are already copied into locals, so recycling before the AdManager
        // call loses nothing.
        styledAttributes.recycle()

        // If AdManager.get() returns null, the call is skipped and the view shows only its frame.
        AdManager.get()?.initializeBannerAd(this)
    }

    fun showAd(adView: View?) {
        // Existing children are kept; hideAd removes them all.
        addView(adView)
        visibility = VISIBLE
    }

    fun hideAd() {
        removeAllViews()
        visibility = GONE
    }

}
