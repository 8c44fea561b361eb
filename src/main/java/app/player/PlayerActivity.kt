/*
 * Connects a player screen to a background music service and relays the service's broadcast events
 * to a PlayerView. onCreate starts and binds the service only when the shared MusicServiceHolder
 * holds no service, and it registers two local receivers. playerReceiver turns play requests into
 * a service playlist and forwards state, metadata, queue, progress and view-state changes to the
 * view's listener. adReceiver pauses and resumes playback around ads through the same holder.
 * onDestroy undoes the binding and the registrations, while onResume and onStop track visibility
 * for the receiver.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.base.BaseActivity
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.NotifyUtils
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import androidx.media.player.ui.PlayerView
import app.media.service.MusicServiceHolder
import app.music.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.util.crypto.FragmentUtils
import com.synovan.ads.AdManager

/**
 * Subclasses must assign playerView before any player broadcast arrives, because the receiver
 * reads it without checking whether it is set.
 */
abstract class PlayerActivity : BaseActivity() {
    private var serviceIntent: Intent? = null
    /**
     * Non-null only when this activity did the binding in onCreate, so onDestroy unbinds only what
     * it bound.
     */
    private var serviceConnection: ServiceConnection? = null
    protected lateinit var playerView: PlayerView
    private var pausedForAd = false
    /**
     * True from onStop until the next onResume, so it stays true while the activity is started but
     * not yet resumed.
     */
    private var isStopped = false
    /**
     * The view model is created on first use, with a factory built from the application, and is
     * scoped to this activity's store.
     */
    private val viewModel: MusicViewModel by lazy {
        val factory = MusicViewModel.MusicViewModelFactory(application)
        ViewModelProvider(this.viewModelStore, factory)[MusicViewModel::class.java]
    }

    /**
     * Publishes the bound service into the process-wide holder so that other activities see it and
     * skip binding again.
     */
    class PlayerServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast requires that the binder comes from MusicService running in this process.
            val musicService = (service as MusicService.LocalBinder).musicService
            (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                .also { MusicServiceHolder.setInstance(it) })?.service = musicService
        }

        /**
         * Clearing the reference lets the next created activity bind again.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                .also { MusicServiceHolder.setInstance(it) })?.service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInstance or a new holder that is registered with setInstance; the same pattern recurs
        // below, so a holder always exists before its service is read.
        if ((MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                .also { MusicServiceHolder.setInstance(it) })?.service == null) {
            serviceIntent = Intent(this@PlayerActivity, MusicService::class.java)
            startService(serviceIntent)
            serviceConnection = PlayerServiceConnection()
            // Started as well as bound, so the service can outlive this binding once unbindService
            // runs.
            bindService(serviceIntent!!, serviceConnection!!, BIND_AUTO_CREATE)
        }
        // Routes the hardware volume keys to the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        val intentFilterPlayer = IntentFilter()
        intentFilterPlayer.addAction("NOTIFY_PLAY_MUSIC")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_CONTROL_STATE_CHANGED")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_METADATA_CHANGED")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_QUEUE_CHANGED")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_DURATION_CHANGED")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_VIEW_STATE_CHANGED")
        intentFilterPlayer.addAction("NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(playerReceiver, intentFilterPlayer)
        val intentFilterAd = IntentFilter()
        intentFilterAd.addAction("android.intent.action.OPEN_AD_OPENED")
        intentFilterAd.addAction("android.intent.action.OPEN_AD_CLOSED")
        intentFilterAd.addAction("android.intent.action.INTERSTITIAL_AD_OPENED")
        intentFilterAd.addAction("android.intent.action.INTERSTITIAL_AD_CLOSED")
        // Both receivers are local, so they receive only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(adReceiver, intentFilterAd)
    }

    /**
     * Hides the soft keyboard on every touch whenever a view has focus, then dispatches the event
     * as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (getCurrentFocus() != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Unregisters both receivers that onCreate registered, so they cannot touch a destroyed view.
     */
    override fun onDestroy() {
        if (serviceConnection != null) {
            unbindService(serviceConnection!!)
        }
        if (playerReceiver != null) {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(playerReceiver)
        }
        if (adReceiver != null) {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(adReceiver)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    /**
     * Each action maps to one listener call; unlisted actions fall through without effect.
     */
    private val playerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NOTIFY_PLAY_MUSIC" -> {
                    // Shows an interstitial and then asks for the next one to load; both steps are
                    // skipped when AdManager.get returns null.
                    val interstitialAd = AdManager.get()
                    interstitialAd?.showInterstitialAd(this@PlayerActivity)
                    val adManager = AdManager.get()
                    adManager?.loadInterstitialAd(this@PlayerActivity)
                    // The track list extra is required; the position defaults to 0.
                    val extraTrackList = intent.getParcelableArrayListExtra<TrackModel>(
                        "EXTRAS_TRACK_LIST")!!
                    val extraTrackPosition = intent.getIntExtra(
                        "EXTRAS_TRACK_POSITION", 0)
                    // A true shuffle flag sets mode 1; false leaves whatever mode the queue
                    // manager already has.
                    if (intent.getBooleanExtra(
                        "EXTRAS_TRACK_SHUFFLE", false)
                    ) MusicServiceHolder.getInstance()?.service?.queueManager?.shuffleMode = 1
                    val playItems: MutableList<MediaItemModel> =
                        ArrayList()
                    // Copies eight fields from each TrackModel into a new MediaItemModel, keeping
                    // the original order so the position still indexes the same track.
                    for (item in extraTrackList) {
                        playItems.add(MediaItemModel().apply {
                            trackId = item.trackId
                            title = item.title
                            artist = item.artist
                            avatar = item.avatar
                            thumbnail = item.thumbnail
                            streamUrl = item.streamUrl
                            duration = item.duration
                            viewCount = item.viewCount
                        })
                    }
                    // With no bound service the playlist is not handed on, but the view and hit
                    // updates below still run.
                    if ((MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                            .also { MusicServiceHolder.setInstance(it) })?.service != null) {
                        val service = (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                            .also { MusicServiceHolder.setInstance(it) })?.service
                        val playbackControl = service!!.getPlayerControl()
                        playbackControl.setPlayList(playItems, extraTrackPosition)
                        service.getPlayerWatcher().start()
                    }
                    // Opens a hidden player view through the view-state callback and announces the
                    // attach to other listeners.
                    if (!playerView.isShown) {
                        playerView.playerListener.onViewStateChanged(0, 1)
                        NotifyUtils.sendNotify(
                            applicationContext, "NOTIFY_PLAYER_ATTACHED")
                    }
                    // Guards the lookup: with three tracks, position 2 records a hit for the third
                    // track, while position 3 records nothing.
                    if (extraTrackPosition < extraTrackList.size) {
                        val item = extraTrackList[extraTrackPosition]
                        if (item != null) {
                            viewModel.updateTrackHit(item)
                        }
                    }
                    FragmentUtils.updateFragments(
                        supportFragmentManager, 3)
                }
                "NOTIFY_PLAYER_CONTROL_STATE_CHANGED" -> {
                    val state = intent.getIntExtra(
                        "EXTRAS_STATE", 0)
                    // State 4 closes the whole task only while the activity is stopped; a visible
                    // activity just forwards the state.
                    if (state == 4) {
                        if (isStopped) {
                            finishAndRemoveTask()
                        }
                    }
                    playerView.playerListener?.onStateChanged(state)
                }
                "NOTIFY_PLAYER_METADATA_CHANGED" -> {
                    // The listener receives the item before the recently played update, which uses
                    // the current time.
                    val metadata = intent.getParcelableExtra<MediaItemModel>(
                        "EXTRAS_METADATA")
                    playerView.playerListener?.onItemChanged(
                        metadata!!)
                    if (metadata != null) {
                        // A null trackId returns from onReceive and skips the recently played
                        // update.
                        val itemId = metadata.trackId ?: return
                        viewModel.updateRecentlyPlayingTrack(itemId, DateTimeUtils.getCurrentTimeMillis())
                    }
                }
                "NOTIFY_PLAYER_QUEUE_CHANGED" -> {
                    val metadataList = intent.getParcelableArrayListExtra<MediaItemModel>(
                        "EXTRAS_METADATA_LIST")
                    playerView.playerListener?.onQueueChanged(
                        metadataList!!)
                }
                "NOTIFY_PLAYER_DURATION_CHANGED" -> {
                    // Missing extras yield 0 for both the position and the total length.
                    val currentDuration = intent.getLongExtra(
                        "EXTRAS_CURRENT_DURATION", 0)
                    val duration = intent.getLongExtra(
                        "EXTRAS_DURATION", 0)
                    playerView.playerListener?.onProgress(currentDuration, duration)
                }
                "NOTIFY_PLAYER_VIEW_STATE_CHANGED" -> {
                    // Missing from or to states default to 0.
                    val fromState = intent.getIntExtra(
                        "EXTRAS_FROM_STATE", 0)
                    val toState = intent.getIntExtra(
                        "EXTRAS_TO_STATE", 0)
                    playerView.playerListener.onViewStateChanged(fromState, toState)
                }
                "NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED" -> {
                    playerView.playerListener?.onDisplayViewClicked()
                }
            }
        }
    }

    // Pauses playback while an ad is shown and resumes it once the ad is closed
    private val adReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.intent.action.OPEN_AD_OPENED",
                "android.intent.action.INTERSTITIAL_AD_OPENED" -> {
                    // pausedForAd records whether music was playing when the ad opened, so closing
                    // the ad resumes only playback that the ad interrupted. If a second ad opens
                    // while paused, the flag becomes false and the later close does not resume.
                    pausedForAd = (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                        .also { MusicServiceHolder.setInstance(it) })?.isPlaying!!
                    if (pausedForAd) {
                        (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                            .also { MusicServiceHolder.setInstance(it) })?.pause()
                    }
                }
                "android.intent.action.OPEN_AD_CLOSED",
                "android.intent.action.INTERSTITIAL_AD_CLOSED" -> {
                    // Resumes only when the open handler paused playback, so audio that was
                    // already stopped stays stopped after the ad.
                    if (pausedForAd) {
                        (MusicServiceHolder.getInstance() ?: MusicServiceHolder()
                            .also { MusicServiceHolder.setInstance(it) })?.play()
                    }
                }
                else -> {
                }
            }
        }
    }
}
