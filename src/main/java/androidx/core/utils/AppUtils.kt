/*
 * Reads the app's label and version code from the package manager, and its package name from the
 * running BaseApplication.
 */
package androidx.core.utils

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.core.base.BaseApplication

@Keep
object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getAppVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 longVersionCode is cut to Int, which keeps only its low 32 bits; older
        // releases read versionCode directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
    }

    /**
     * Throws NullPointerException if called before BaseApplication.onCreate has stored the
     * instance.
     */
    @JvmStatic
    fun getPackageName(): String = BaseApplication.get()!!.packageName
}
