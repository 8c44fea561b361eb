/*
 * Robolectric tests of the player view inside the main activity. The view is wired to a real
 * MusicService through Robolectric's bind-service hook, with a stub API server and a fake media
 * player reporting 30 s per source. setUp plays tracks 101 to 103 from position 0 and waits until
 * playback runs and the first hit for 101 is stored. The tests then use the player's buttons, the
 * up-next list, shuffle and repeat, a shuffled play request and an interstitial, and check the
 * service queue, the view and notification 104.
 */
package app.player

import host.latestPopupItems
import host.pumpUntil
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.MainActivity
import androidx.database.MusicDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.service.MusicService
import apiserver.StubApiServer
import app.ads.config.model.AdConfig
import app.ads.config.model.DelayModel
import app.ads.config.model.InterstitialModel
import app.media.service.MusicServiceHolder
import app.music.model.TrackModel
import app.ui2.AddToPlaylistFragment
import com.animemusic.nightcoremusic.animemusicapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import com.synovan.ads.AdManager
import standin.AdServer

/** NOTIFY_PLAY_MUSIC sent to the main screen: the service plays and the player view follows it. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubApiServer
    private lateinit var service: MusicService
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = StubApiServer.start(0)
        System.setProperty("api.url", server.url())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        // Robolectric binds only to a service it is given: the activity binds this one
        service = Robolectric.buildService(MusicService::class.java).create().get()
        // Binding MusicService now returns this service's binder, so the activity and the test
        // share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("NOTIFY_PLAY_MUSIC")
            .putParcelableArrayListExtra("EXTRAS_TRACK_LIST", tracks(101..103)).putExtra("EXTRAS_TRACK_POSITION", 0))
        awaitPlaying()
        // Waits until row 101 shows a play count of 1 and a non-zero last play time, so every test
        // starts after the hit is written.
        pumpUntil(stepMillis = 200, timeoutMillis = 5000) { hits("101")?.let { it.first == 1 && it.second > 0L } == true }
    }

    @After
    fun tearDown() {
        // unregisters the activity's local receivers, which outlive the test otherwise
        controller.destroy()
        server.stop()
        MusicServiceHolder.setInstance(null)
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
        // The ad config lives on the shared manager, so it is cleared together with the ad
        // server's state.
        AdManager.get()!!.configModel = null
        AdServer.reset()
    }

    private fun tracks(ids: IntRange) = ArrayList(ids.map { id ->
        TrackModel("$id", "Title $id", "Artist $id", "https://img.invalid/$id.jpg", "https://img.invalid/t$id.jpg",
            "https://media.invalid/tracks/$id/progressive", 30000, 10L * id)
    })

    // Until the track plays and the view shows no buffering.
    private fun awaitPlaying() = pumpUntil(stepMillis = 200, timeoutMillis = 5000) { service.queueManager.state == 0 && player.binding.progress.visibility != View.VISIBLE }

    // The track's play count and last play time, as the player stored them.
    private fun hits(trackId: String): Pair<Int, Long>? =
        MusicDatabase.instance!!.openHelper.readableDatabase.query(
            "SELECT playCount, lastPlayTime FROM tbTracks WHERE trackId = ?", arrayOf(trackId)).use {
            // Returns null while the track has no row yet, which keeps the setUp wait polling.
            if (it.moveToFirst()) it.getInt(0) to it.getLong(1) else null
        }

    private val player get() = activity.binding.player

    @Test
    fun playsTheFirstTrackAndSkipsWithThePlayerButtons() {
        assertEquals("Title 101", player.binding.titleText.text.toString())
        // The queue view lists only the tracks after the current one.
        assertEquals(listOf("Title 102", "Title 103"), player.queue.map { it.title })
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(104)
        assertEquals(listOf("Previous", "Pause", "Next", "Stop"), notification.actions.map { it.title.toString() })
        assertEquals(1, hits("101")!!.first)
        // the player's menu offers share and add-to for the playing track
        player.binding.moreButton.performClick()
        assertEquals(listOf(R.id.miShare, R.id.miAddTo), latestPopupItems())

        // the watcher's progress sizes the seek bar; a seek moves the player
        assertEquals(30000, player.binding.seekBar.max)
        assertEquals(" / 00:30", player.binding.timeEndText.text.toString())
        player.binding.seekBar.progress = 20000
        // Calls the listener's stop-tracking hook directly, as a finished drag would, so the
        // player seeks to the bar's 20000.
        shadowOf(player.binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(player.binding.seekBar)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.queueManager.playback.position >= 20000)

        // Next and then previous must each restart playback and show the neighbouring track's
        // title.
        player.binding.nextButton.performClick()
        awaitPlaying()
        assertEquals("Title 102", player.binding.titleText.text.toString())
        player.binding.previousButton.performClick()
        awaitPlaying()
        assertEquals("Title 101", player.binding.titleText.text.toString())
    }

    @Test
    fun upNextRowPlaysNextAndItsButtonOpensAddToPlaylist() {
        val adapter = player.queueAdapter!!
        // Clicking up-next row 1 (Title 103) plays it, and the queue view then holds only Title
        // 102.
        adapter.onItemClickListener!!.onItemClick(adapter, player, 1)
        awaitPlaying()
        assertEquals("Title 103", player.binding.titleText.text.toString())
        assertEquals(listOf("Title 102"), player.queue.map { it.title })

        // A child click with a view whose id is ivAddTo opens AddToPlaylistFragment for row 0 (now
        // track 102), under the tag "javaClass".
        adapter.onItemChildClickListener!!.onItemChildClick(adapter, View(activity).apply { id = R.id.ivAddTo }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("javaClass") as AddToPlaylistFragment
        assertEquals("102", dialog.requireArguments().getParcelable<TrackModel>("EXTRAS_TRACK_MODEL")!!.trackId)
    }

    @Test
    fun shuffleAndRepeatButtonsSetTheQueueModes() {
        // Two clicks step repeatMode to 1 and then to 2.
        player.binding.repeatButton.performClick()
        assertEquals(1, service.queueManager.repeatMode)
        player.binding.repeatButton.performClick()
        assertEquals(2, service.queueManager.repeatMode)

        val before = ArrayList(service.queueManager.queue)
        var reordered = false
        // Shuffling is random, so this runs 20 rounds. Each shuffle must keep the current track
        // first and the same set of tracks, and each unshuffle must restore the exact order. At
        // least one round must change the order.
        repeat(20) {
            player.binding.shuffleButton.performClick()
            assertEquals(1, service.queueManager.shuffleMode)
            assertEquals(before[0], service.queueManager.queue[0])
            assertEquals(before.toSet(), service.queueManager.queue.toSet())
            reordered = reordered || service.queueManager.queue != before
            player.binding.shuffleButton.performClick()
            assertEquals(before, service.queueManager.queue)
        }
        assertTrue(reordered)
    }

    @Test
    fun aShuffledPlayRequestPlaysTheListShuffled() {
        val titles = tracks(101..110).map { it.title }
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("NOTIFY_PLAY_MUSIC")
            .putParcelableArrayListExtra("EXTRAS_TRACK_LIST", tracks(101..110)).putExtra("EXTRAS_TRACK_POSITION", 0)
            .putExtra("EXTRAS_TRACK_SHUFFLE", true))
        shadowOf(Looper.getMainLooper()).idle()
        awaitPlaying()
        assertEquals(1, service.queueManager.shuffleMode)
        // The button's drawable must be created from ic_shuffle_on.
        assertEquals(R.drawable.ic_shuffle_on, shadowOf(player.binding.shuffleButton.drawable).createdFromResId)
        assertEquals("Title 101", player.binding.titleText.text.toString())
        // 101 still plays first, and the other nine fill the queue as the same set but in a
        // different order than given.
        assertEquals(titles.drop(1).toSet(), player.queue.map { it.title }.toSet())
        assertNotEquals(titles.drop(1), player.queue.map { it.title })
    }

    @Test
    fun anInterstitialPausesTheMusicAndClosingItResumesIt() {
        val manager = AdManager.get()!!
        // The interstitial list is the only non-empty list in the config, holding one entry.
        manager.configModel = AdConfig(1, emptyList(), listOf(InterstitialModel("admob", "admob-inter", DelayModel(0))),
            emptyList(), emptyList(), emptyList())
        manager.loadInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        manager.showInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the ad must pause the music (state 1), and closing it must bring playback back.
        assertEquals(1, service.queueManager.state)
        AdServer.closeShown()
        awaitPlaying()
    }
}
