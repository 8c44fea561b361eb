/*
 * Sets up the Application: it publishes itself through a static instance, then configures remote
 * config before asking it to fetch and activate. It first sets a one-hour minimum fetch interval
 * and defaults from bundled XML, so values are available before a fetch finishes. It also
 * registers a receiver for screen-on, screen-off and unlock broadcasts for as long as the process
 * lives.
 */
package androidx.appbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.base.BaseApplication
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Objects

class AnimeMP3Application : BaseApplication() {

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreate() {
        super.onCreate()
        // instance stays null until this line runs, so any code reading it earlier gets null.
        instance = this
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings =
            remoteConfigSettings {
                // 3600 seconds is one hour; fetch requests within that window are answered from
                // the cached values.
                minimumFetchIntervalInSeconds = 3600
            }
        firebaseRemoteConfig.setConfigSettingsAsync(
            configSettings
        )
        // These defaults apply to every key until fetched values are activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_anime_mp3_defaults)
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { }

        val screenFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        registerReceiver(screenStateReceiver, screenFilter)
    }

    val screenStateReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> {
                        Objects.requireNonNull(this@AnimeMP3Application)
                    }
                    Intent.ACTION_USER_PRESENT -> {
                        Objects.requireNonNull(this@AnimeMP3Application)
                    }
                }
            }
        }

    companion object {
        @JvmField
        var instance: AnimeMP3Application? = null
    }
}
