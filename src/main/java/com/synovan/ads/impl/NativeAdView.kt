/*
 * The same bordered container as the banner view, but it also reads an adType attribute into type
 * and passes it with itself to initializeNativeAd on AdManager.get(). Frame defaults are a 2-pixel
 * black stroke around a white fill, with padding equal to the stroke width so a child added by
 * showAd sits inside the border. showAd adds the view without removing earlier ones, and hideAd
 * clears all children and sets the visibility to GONE.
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
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Stays medium unless the adType attribute is present; only set during construction, before
     * the AdManager call.
     */
    var type: String = "medium"
        private set

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_native_ad_view, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView)
        val strokeWidth = styledAttributes.getDimensionPixelSize(R.styleable.NativeAdView_adStrokeWidth, 2)
        val strokeColor = styledAttributes.getColor(R.styleable.NativeAdView_adStrokeColor, Color.BLACK)
        val backgroundColor = styledAttributes.getColor(R.styleable.NativeAdView_adBackgroundColor, Color.WHITE)

        if (styledAttributes.hasValue(R.styleable.NativeAdView_adType)) {
            // toString on the nullable result turns a null from getString into the text "null"
            // rather than leaving the default.
            type = styledAttributes.getString(R.styleable.NativeAdView_adType).toString()
        }

        val drawable = GradientDrawable()
        drawable.setColor(backgroundColor)
        drawable.setStroke(strokeWidth, strokeColor)

        background = drawable
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

        // The values needed later are already in locals, so recycling here is done before the view
        // is handed on.
        styledAttributes.recycle()

        // type is passed as read here; if AdManager.get() returns null, the call is skipped and
        // only the frame shows.
        AdManager.get()?.initializeNativeAd(this, type)
    }

    fun showAd(adView: View?) {
        addView(adView)
        visibility = VISIBLE
    }

    fun hideAd() {
        removeAllViews()
        visibility = GONE
    }

}
