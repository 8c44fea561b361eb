package app.util

import android.content.Context
import androidx.core.utils.AppUtils

/**
 * Nothing is cached, so every call reflects the installed version code.
 */
object ContextUtils {
    // Names the app in its requests: package name and version code, e.g. "com.example.app/12".
    @JvmStatic
    fun getRequestValue(context: Context): String =
        context.packageName + "/" + AppUtils.getAppVersionCode(context)
}
