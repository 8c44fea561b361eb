package androidx.core.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.utils.PrefsUtils

/**
 * Keeps itself as the process-wide instance and tracks which activity is in front.
 */
open class BaseApplication : Application() {

    // The activity in front, kept up to date from the activity callbacks.
    var currentActivity: Activity? = null

    // Address of the app's remote list; a hidden value, so it stays empty.
    var appPlistUrl: String? = null

    override fun onCreate() {
        super.onCreate()
        // Stored first, so from here on get() returns this instance, including inside the init
        // calls below.
        application = this
        PrefsUtils.initPrefsIfNeed(this)
        com.synovan.ads.AdManager.get()?.initialize(this)
        // Created, started and resumed all mark the activity as current; pause, stop and save
        // leave it alone.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Clears it only if the destroyed activity is still the current one, so a late
                // destroy of an older activity keeps the newer one.
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    companion object {
        private var application: BaseApplication? = null

        // Key of the app's encrypted values; a hidden value, so it stays empty.
        @JvmField
        var decryptKey: String = ""

        /**
         * Null until onCreate has run.
         */
        @JvmStatic
        fun get(): BaseApplication? = application
    }
}
