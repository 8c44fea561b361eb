/*
 * Creates Handlers for a Looper, either plain or asynchronous, and when the object is first
 * initialised it tries to wrap an asynchronous main-looper Handler as a coroutine dispatcher,
 * keeping null if that throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {

    init {
        // Dispatcher bound to the main looper; null when it cannot be built
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // API 28 and later reach Handler.createAsync by reflection, while older releases try
            // the constructor taking a Callback and an async flag, here given null and true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java)
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Without that constructor the Handler falls back to being synchronous.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
