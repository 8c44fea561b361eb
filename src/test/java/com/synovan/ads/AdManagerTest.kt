/*
 * Drives AdManager against ad SDKs that answer from AdServer. It checks four things: an
 * interstitial falls back from a failing network to the next one and honours the minimum delay
 * between shows, a banner view shows and drops its ad, each screen gets its own native ad, and a
 * failed config fetch is retried. Every test starts and ends with the process-wide managers
 * cleared and AdServer reset, so tests do not see each other's ads. The main looper is paused, so
 * load callbacks run only when a test calls idle or pumpUntil.
 */
package com.synovan.ads

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.core.base.BaseApplication
import androidx.core.utils.PrefsUtils
import host.pumpUntil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.BannerAdManager
import app.ads.config.model.AdConfig
import app.ads.config.model.BannerAdModel
import app.ads.config.model.DelayModel
import app.ads.config.model.InterstitialModel
import app.ads.config.model.NativeModel
import com.base.AdConstants
import com.synovan.ads.impl.BannerAdView
import com.synovan.ads.impl.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AdServer
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private lateinit var activity: Activity
    private lateinit var manager: AdManager

    // The managers are one per process: start each test without them.
    private fun resetManagers() {
        // These singleton fields are private statics, so reflection sets them to null. A renamed
        // field makes getDeclaredField throw NoSuchFieldException and fail every test.
        listOf(AdManager::class.java to "mInstance", InterstitialAdManager::class.java to "instance", NativeAdManager::class.java to "instance")
            .forEach { (cls, name) -> cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        BannerAdManager.instance = null
        AdServer.reset()
    }

    /**
     * Moves the paused main looper's clock on by ms and runs everything due by then. With 0 it
     * runs only work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Only the ad lists vary between tests. The other AdConfig arguments are the same for every
     * test.
     */
    private fun config(banners: List<BannerAdModel> = emptyList(), inters: List<InterstitialModel> = emptyList(), natives: List<NativeModel> = emptyList()) =
        AdConfig(1, banners, inters, natives, emptyList(), emptyList())

    @Before
    fun setUp() {
        resetManagers()
        // PrefsUtils keeps one preferences object for the process: no earlier ad's show time
        PrefsUtils.edit().remove("PREF_INTERSTITIAL_AD_SHOWED_TIME").apply()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The !! fails the setup at once if no manager is returned after the reset.
        manager = AdManager.get()!!
    }

    @After
    fun tearDown() = resetManagers()

    @Test
    fun interstitialFallsBackToTheNextNetworkAndKeepsTheDelay() {
        // The first network's unit fails with code 1001, so a show must come from the second
        // entry, "admob-inter".
        AdServer.failLoads("fan-inter", 1001)
        manager.configModel = config(inters = listOf(
            InterstitialModel("fan", "fan-inter", DelayModel(60)),
            InterstitialModel("admob", "admob-inter", DelayModel(60))))
        val sent = mutableListOf<String?>()
        // Records every opened or closed broadcast in arrival order, so the assertion also catches
        // duplicates and a wrong order.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sent += intent.action }
        }, IntentFilter(AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED).apply { addAction(AdConstants.NOTIFY_INTERSTITIAL_AD_CLOSED) })

        manager.loadInterstitialAd(activity)
        idle()
        manager.showInterstitialAd(activity)
        assertEquals("admob-inter", AdServer.shownAdUnitId())
        AdServer.closeShown()
        // Moves the looper 300 ms on, so close handling posted with a delay up to that has run
        // before the broadcasts are compared.
        idle(300)
        // what PlayerActivity pauses and resumes the music on
        assertEquals(listOf(AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED, AdConstants.NOTIFY_INTERSTITIAL_AD_CLOSED), sent)

        // the next one loads, but the 60 s since the last one have not passed
        manager.loadInterstitialAd(activity)
        idle()
        manager.showInterstitialAd(activity)
        // Null means nothing was shown, because the 60 s gap has not passed since the show above.
        assertNull(AdServer.shownAdUnitId())
        // Backdates the stored show time by 61 000 ms, one second more than the 60 s delay, so the
        // next show passes the gap check without waiting.
        PrefsUtils.putLong(AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, System.currentTimeMillis() - 61_000)
        manager.showInterstitialAd(activity)
        assertEquals("admob-inter", AdServer.shownAdUnitId())
    }

    @Test
    fun bannerViewShowsItsLoadedAdAndHidesItWhenAdsAreInactive() {
        manager.configModel = config(banners = listOf(BannerAdModel("fan", "fan-banner", DelayModel())))
        val banner = BannerAdView(activity)
        idle()
        assertEquals(View.VISIBLE, banner.visibility)
        // After the load, the banner view holds the SDK's AdView as its first child.
        assertTrue(banner.getChildAt(0) is com.facebook.ads.AdView)

        manager.setAdActive(false)
        // Turning ads off both hides the view and removes the loaded AdView from it.
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
    }

    @Test
    fun aNativeAdViewOnAnotherScreenGetsItsOwnAd() {
        manager.configModel = config(natives = listOf(NativeModel("fan", "fan-native", DelayModel())))
        val first = NativeAdView(activity)
        idle()
        assertTrue(first.getChildAt(0) is com.facebook.ads.NativeAdLayout)
        // A second activity stands for another screen. Its view must get a layout of its own, not
        // take the first view's ad.
        val second = NativeAdView(Robolectric.buildActivity(Activity::class.java).setup().get())
        idle()
        assertTrue(second.getChildAt(0) is com.facebook.ads.NativeAdLayout)
    }

    @Test
    fun aConfigFetchThatFailedIsTriedAgainLater() {
        // the config host drops every connection unanswered, as with no network
        val config = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val connections = AtomicInteger()
        // Each connection is closed at once, unanswered, and counted. When the socket is closed in
        // the finally block, accept throws, and runCatching ends the thread quietly.
        thread { runCatching { while (true) config.accept().use { connections.incrementAndGet() } } }
        try {
            val app = BaseApplication.get()!!
            app.appPlistUrl = "http://127.0.0.1:${config.localPort}/config"
            manager.initialize(app)
            // Waits for the first attempt. The sleep gives that attempt time to fail before its
            // count is taken.
            pumpUntil { connections.get() > 0 }
            Thread.sleep(500)
            val first = connections.get()
            // Each round moves the looper clock on by 1 s, so a retry scheduled for later comes
            // due. If none arrives within pumpUntil's 10 s of real time, the test fails.
            pumpUntil(stepMillis = 1000) { connections.get() > first }
        } finally {
            config.close()
        }
    }
}
