/*
 * Robolectric tests that drive the music service directly, against a stub API server and a fake
 * media player that reports 3 s for every source. setUp starts a three-track playlist at index 0.
 * A local receiver records each state the service broadcasts, so awaitState can wait until the
 * queue and the last broadcast agree; as used here, 0 follows play, 1 a pause and 4 stop. The
 * tests act through notification actions, repeat mode, the audio focus listener and the noisy
 * broadcast.
 */
package androidx.media.player.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import apiserver.StubApiServer
import app.media.player.AudioPlayer
import app.media.service.MusicServiceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The music service on its own: notification buttons, end of track by repeat mode, pausing for focus loss and unplugged headphones. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private lateinit var server: StubApiServer
    private lateinit var service: MusicService
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every EXTRAS_STATE value the service broadcasts, in order; -1 marks a broadcast without the
     * extra.
     */
    private val states = ArrayList<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            states.add(intent.getIntExtra("EXTRAS_STATE", -1))
        }
    }
    private val queue get() = service.queueManager

    @Before
    fun setUp() {
        server = StubApiServer.start(0)
        // start(0) lets the server pick a free port, and api.url is set to its address.
        System.setProperty("api.url", server.url())
        // 3 s of audio for every source, prepared at once
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("NOTIFY_PLAYER_CONTROL_STATE_CHANGED"))
        service = Robolectric.buildService(MusicService::class.java).create().get()
        // Wraps this service in the holder, so MusicServiceHolder.getInstance() calls in the tests
        // reach it.
        MusicServiceHolder.setInstance(MusicServiceHolder().also { it.service = service })
        service.playerControl.setPlayList((101..103).map { id ->
            MediaItemModel().apply { trackId = "$id"; title = "Track $id"; streamUrl = "https://media.invalid/tracks/$id/progressive" }
        }, 0)
        // Waits for state 0 from both the queue and a broadcast before any test acts.
        awaitState(0)
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        service.onDestroy()
        server.stop()
        MusicServiceHolder.setInstance(null)
    }

    // Runs the main looper (and the HTTP reply) until the player reports the state.
    private fun awaitState(state: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        // Polls for up to 5 s, and each round sleeps 10 ms and then advances the looper by 100 ms.
        // The queue state and the last broadcast must both match; the final assert checks only the
        // queue, so a timeout fails there.
        val end = System.currentTimeMillis() + 5000
        while ((queue.state != state || states.lastOrNull() != state) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(state, queue.state)
    }

    @Test
    fun notificationNextAndStopButtons() {
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Actions are indexed as in the notification: action 2 (next) moves to index 1, and action
        // 3 (stop) ends at state 4 and removes notification 104.
        manager.getNotification(104).actions[2].actionIntent.send()
        awaitState(0)
        assertEquals(1, queue.currentIndex)

        manager.getNotification(104).actions[3].actionIntent.send()
        awaitState(4)
        assertEquals(null, manager.getNotification(104))
    }

    @Test
    fun repeatOneReplaysAndRepeatOffStopsAfterTheLast() {
        // In repeat mode 2, letting 3.1 s pass (longer than the 3 s track) keeps index 0 but puts
        // a new MediaPlayer in use.
        val firstPlayer = (queue.playback as AudioPlayer).mediaPlayer
        MusicServiceHolder.getInstance().setRepeatMode(2)
        shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS)
        awaitState(0)
        assertEquals(0, queue.currentIndex)
        assertNotSame(firstPlayer, (queue.playback as AudioPlayer).mediaPlayer)

        // With repeat mode 0, jumping to the last track (index 2) and letting it end leaves state
        // 1 at index 2 instead of wrapping.
        MusicServiceHolder.getInstance().setRepeatMode(0)
        queue.advance(2, true)
        awaitState(0)
        shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS)
        awaitState(1)
        assertEquals(2, queue.currentIndex)
    }

    @Test
    fun audioFocusLossAndUnpluggedHeadphonesPause() {
        val audio = shadowOf(context.getSystemService(AudioManager::class.java))
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        awaitState(1)

        MusicServiceHolder.getInstance().play()
        awaitState(0)
        // ACTION_AUDIO_BECOMING_NOISY is a global broadcast, so it goes through
        // context.sendBroadcast and not the local manager.
        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        awaitState(1)
    }

    @Test
    fun aDuckedFocusLossResumesAndShowsPlayingWhenFocusReturns() {
        val listener = shadowOf(context.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        awaitState(1)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        // the same track goes on, and the watcher reports it at once
        shadowOf(Looper.getMainLooper()).idle()
        // The last three broadcasts must be 0, 1, 0 with no other state in between, and the
        // notification's second action must read Pause again.
        assertEquals(listOf(0, 1, 0), states.takeLast(3))
        assertEquals(0, queue.currentIndex)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(104)
        assertEquals("Pause", notification.actions[1].title.toString())
    }
}
