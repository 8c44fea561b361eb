/*
 * Receives the config fetch result for AdManager: a loaded config is stored and SDK setup runs on
 * the main thread, while a failure schedules another fetch after RETRY_DELAY_MS.
 */
package com.synovan.ads

import android.os.Handler
import android.os.Looper
import androidx.core.base.BaseApplication
import app.ads.config.ConfigCallback
import app.ads.config.model.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigLoadCallback(
    private val manager: AdManager,
    private val application: BaseApplication
) : ConfigCallback {

    override fun onConfigLoaded(config: AdConfig?) {
        // A null config is dropped: nothing is stored and, unlike a failure, no retry is
        // scheduled.
        config?.let {
            manager.configModel = config
            val scopeRequest = CoroutineScope(Dispatchers.Main)
            scopeRequest.launch {
                InitSdkAction(application, manager).run()
            }
        }
    }

    override fun onFailed(e: Exception) {
        // Fetches again later, so a config missed at start-up, e.g. with no network, still lands.
        Handler(Looper.getMainLooper()).postDelayed({ manager.initialize(application) }, RETRY_DELAY_MS)
    }

    companion object {
        const val RETRY_DELAY_MS = 30_000L
    }
}
