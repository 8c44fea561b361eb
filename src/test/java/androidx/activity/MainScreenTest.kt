/*
 * Robolectric tests of app start and the main screen. The splash records the first launch in
 * preferences and hands over to the main activity, the bottom navigation and the pager follow each
 * other both ways, and a play broadcast reveals the player view. Main-screen tests build their
 * activity through mainActivity, which keeps the controller so tearDown can destroy it and reset
 * the shared service holder and database singleton.
 */
package androidx.activity

import android.content.Intent
import android.view.View
import androidx.core.utils.AppUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.music.model.TrackModel
import app.ui2.CategoryFragment
import app.ui2.LibraryFragment
import app.ui2.RadioFragment
import app.ui2.SearchFragment
import app.ui2.SettingsFragment
import com.animemusic.nightcoremusic.animemusicapp.R
import host.ServiceHost
import androidx.database.MusicDatabase
import app.media.service.MusicServiceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    /**
     * Installs ServiceHost into the application before building the activity, and keeps the
     * controller in main for tearDown.
     */
    private fun mainActivity(): MainActivity {
        ServiceHost.install(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
    }

    // unregisters the activity's local receivers, which outlive the test otherwise
    @After
    fun tearDown() {
        main?.destroy()
        // Clears the process-wide singletons so the next test starts with no service instance and
        // opens a fresh database.
        MusicServiceHolder.setInstance(null)
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    @Test
    fun splashRecordsTheFirstLaunchAndOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(DateTimeUtils.getToday(), PrefsUtils.getString("INITIALIZE_DATE"))
        assertEquals(AppUtils.getAppVersionCode(app), PrefsUtils.getInt("INITIALIZE_VERSION_CODE"))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun navigationAndPagesStayInStep() {
        val activity = mainActivity()
        val nav = activity.binding.bottomNav
        val pages = listOf(
            R.id.menu_trend to CategoryFragment::class.java, R.id.menu_album to RadioFragment::class.java,
            R.id.menu_artist to SearchFragment::class.java, R.id.menu_favorite to LibraryFragment::class.java,
            R.id.menu_genre to SettingsFragment::class.java)
        // Each menu item must move the pager to its index in pages, and the fragment tagged "f"
        // plus that index must be the listed class; for example, menu_artist gives index 2 and
        // SearchFragment.
        assertEquals(5, nav.menu.size())
        for ((index, page) in pages.withIndex()) {
            nav.selectedItemId = page.first
            ShadowLooper.idleMainLooper()
            assertEquals(index, activity.binding.pager.currentItem)
            assertTrue(page.second.isInstance(activity.supportFragmentManager.findFragmentByTag("f$index")))
        }
        // Checks the reverse direction: paging to index 1 without animation must check menu_album
        // in the bottom bar.
        activity.binding.pager.setCurrentItem(1, false)
        ShadowLooper.idleMainLooper()
        assertTrue(nav.menu.findItem(R.id.menu_album).isChecked)
    }

    @Test
    fun playerViewAppearsWhenAListStartsPlaying() {
        // Every media source reports 180000 ms of audio, so the player can prepare without a real
        // stream.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val activity = mainActivity()
        assertEquals(View.GONE, activity.binding.player.visibility)
        val tracks = arrayListOf(TrackModel("1", "Song", "Artist", "", "", "http://127.0.0.1:1/s", 180_000, 0))
        // A one-track list at position 0, sent as a local broadcast; after the looper runs, the
        // player view must be visible.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("NOTIFY_PLAY_MUSIC")
            .putParcelableArrayListExtra("EXTRAS_TRACK_LIST", tracks).putExtra("EXTRAS_TRACK_POSITION", 0))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.binding.player.visibility)
    }
}
