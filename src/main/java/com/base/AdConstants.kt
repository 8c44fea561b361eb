/*
 * Holds the string constants the ad code shares. These are provider identifiers, key names for
 * each ad format's unit ID and for delay and last-shown times, fixed test ad unit IDs for each
 * provider, and broadcast actions for ads opening and closing. @Keep tells the code shrinker to
 * retain this object and its members.
 */
package com.base

import androidx.annotation.Keep

@Keep
object AdConstants {

    /**
     * pref_providers
     */
    const val PREF_ADMOB_PROVIDER = "admob"
    const val PREF_GAMOB_PROVIDER = "gamob"
    const val PREF_FAN_PROVIDER = "fan"

    /**
     * Each key string equals its constant's name, so a stored key reads the same as the code that
     * uses it.
     */
    const val PREF_INTERSTITIAL_AD_UNIT_ID = "PREF_INTERSTITIAL_AD_UNIT_ID"
    const val PREF_REWARDED_AD_UNIT_ID = "PREF_REWARDED_AD_UNIT_ID"
    const val PREF_BANNER_AD_UNIT_ID = "PREF_BANNER_AD_UNIT_ID"
    const val PREF_NATIVE_AD_UNIT_ID = "PREF_NATIVE_AD_UNIT_ID"
    const val PREF_OPEN_AD_UNIT_ID = "PREF_OPEN_AD_UNIT_ID"

    /**
     * Delay and showed-time keys come in pairs for interstitial, rewarded and open ads only.
     * Banner and native formats have no such keys here.
     */
    const val PREF_INTERSTITIAL_AD_DELAY_TIME = "PREF_INTERSTITIAL_AD_DELAY_TIME"
    const val PREF_INTERSTITIAL_AD_SHOWED_TIME = "PREF_INTERSTITIAL_AD_SHOWED_TIME"

    const val PREF_REWARDED_AD_DELAY_TIME = "PREF_REWARDED_AD_DELAY_TIME"
    const val PREF_REWARDED_AD_SHOWED_TIME = "PREF_REWARDED_AD_SHOWED_TIME"

    const val PREF_OPEN_AD_DELAY_TIME = "PREF_OPEN_AD_DELAY_TIME"
    const val PREF_OPEN_AD_SHOWED_TIME = "PREF_OPEN_AD_SHOWED_TIME"


    /**
     * admob test_ads id's
     * */
    const val PREF_ADMOB_INTERSTITIAL_AD_UNIT_ID_KEY_TEST = "ca-app-pub-3940256099942544/1033173712"
    const val PREF_ADMOB_REWARDED_AD_UNIT_ID_KEY_TEST = "ca-app-pub-3940256099942544/5224354917"
    const val PREF_ADMOB_BANNER_AD_UNIT_ID_KEY_TEST = "ca-app-pub-3940256099942544/6300978111"
    const val PREF_ADMOB_NATIVE_AD_UNIT_ID_KEY_TEST = "ca-app-pub-3940256099942544/2247696110"
    const val PREF_ADMOB_OPEN_AD_UNIT_ID_KEY_TEST = "ca-app-pub-3940256099942544/3419835294"

    /**
     * facebook test_ads id's
     * */
    const val PREF_FAN_INTERSTITIAL_AD_UNIT_ID_KEY_TEST = "YOUR_PLACEMENT_ID"
    const val PREF_FAN_NATIVE_AD_UNIT_ID_KEY_TEST = "YOUR_PLACEMENT_ID"
    const val PREF_FAN_BANNER_AD_UNIT_ID_KEY_TEST = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"


    // Broadcast actions for open and interstitial ads being opened or closed
    const val NOTIFY_OPEN_AD_OPENED = "android.intent.action.OPEN_AD_OPENED"
    /**
     * Each of the open and interstitial ad types has a distinct opened and closed action. Senders
     * and receivers must match on these exact strings.
     */
    const val NOTIFY_OPEN_AD_CLOSED = "android.intent.action.OPEN_AD_CLOSED"
    const val NOTIFY_INTERSTITIAL_AD_OPENED = "android.intent.action.INTERSTITIAL_AD_OPENED"
    const val NOTIFY_INTERSTITIAL_AD_CLOSED = "android.intent.action.INTERSTITIAL_AD_CLOSED"

}
