package androidx.core.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep

/**
 * Reads the flag from the installed app's manifest at run time, not from BuildConfig.
 */
@Keep
object BuildUtils {
    // A debug build is one whose installed app is marked debuggable.
    @JvmStatic
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
