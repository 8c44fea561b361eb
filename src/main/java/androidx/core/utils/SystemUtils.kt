package androidx.core.utils

import android.content.Context
import androidx.annotation.Keep

@Keep
object SystemUtils {
    @JvmStatic
    fun getActionBarHeight(aContext: Context): Int {
        val styledAttributes = aContext.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val value = styledAttributes.getDimension(0, 0f)
        styledAttributes.recycle()
        return value.toInt()
    }

    @JvmStatic
    fun getNavigationBarHeight(aContext: Context): Int {
        val resources = aContext.resources
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId > 0)
            aContext.resources
                    .getDimensionPixelSize(resId)
        else
            0
    }

    @JvmStatic
    fun getScreenHeight(aContext: Context): Int {
        return aContext.resources.displayMetrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(aContext: Context): Int {
        return aContext.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getStatusBarHeight(aContext: Context): Int {
        val resources = aContext.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0)
            aContext.resources
                    .getDimensionPixelSize(resId)
        else
            0
    }
}
