/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which needs a Firebase
 * project and its server, neither of which can be had here. Only the members the app calls: the
 * settings are kept, the defaults are read from the given XML resource (<entry><key/><value/></entry>),
 * and a fetch always completes unsuccessfully, as there is no server.
 */
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * The defaults are parsed before this returns, on the caller's thread, unlike the library,
     * which loads them in the background.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        val parser = application.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) defaults.putIfAbsent(key, "")
                    tag = null
                }
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> if (key != null) defaults[key] = parser.text
                }
            }
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("no remote config server"))

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
