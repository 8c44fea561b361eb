/*
 * Plays a media item's stream through a MediaPlayer, rendering any video into a TextureView, and
 * handles audio focus and headphone unplugging. play() takes focus, then either resumes the
 * existing player or fetches the stream address with PlayRequest. PlayResponseHandler then creates
 * and prepares the player, and PlayerPreparedListener starts it. audioState is shared with those
 * classes and decides whether a late response or preparation may still start playback. setSource
 * and stop both release the player, so the next play() fetches again; stop also abandons focus.
 */
package app.media.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import app.playlist.PlayRequest

class AudioPlayer(val context: Context) : Playback,
        AudioManager.OnAudioFocusChangeListener
{
    // Written here in release and in PlayResponseHandler when the noise receiver is registered.
    @Volatile
    var receiverRegistered:Boolean = false
    val surfaceListener: TextureView.SurfaceTextureListener
    var audioManager: AudioManager
    var surfaceTexture: SurfaceTexture? = null
    // The one Surface made for surfaceTexture, handed to each player; replaced with the texture.
    var videoSurface: Surface? = null
    var textureView: TextureView?= null
    var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener = VideoSizeListener.INSTANCE
    var apiRequest: PlayRequest? = null
    var mediaPlayer: MediaPlayer? = null
    // 0 playing, 1 paused, 2 waiting for the player to play, 4 stopped
    var audioState: Int = 1
    // A focus gain resumes playback only while this is false. Only pausePlayback(false), reached
    // from a can-duck loss, sets it to false.
    var resumeAfterFocus: Boolean = true
    val noiseFilter: IntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    var mediaItem: MediaItemModel? = null
    @JvmField
    var callback: Playback.Callback? = null
    var isPrepared: Boolean = false
    // Pauses when audio is about to become noisy, such as when headphones are unplugged, but only
    // while the state is 0 or 2. PlayResponseHandler registers it and release unregisters it.
    val noiseReceiver: BroadcastReceiver = object : BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action && isPlaybackAllowed())
            {
                pause()
            }
        }
    }

    init
    {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        surfaceListener = object : TextureView.SurfaceTextureListener
        {
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture)
            {}
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture,
                                                     width: Int, height: Int)
            {}

            // Returning false means TextureView does not release the texture itself, so
            // surfaceTexture stays as it was.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean
            {
                return false
            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, w: Int, h: Int)
            {
                // The same texture arriving again keeps the current Surface. A new texture
                // releases the old Surface, wraps the new one and hands it to any live player.
                if(surface == surfaceTexture)
                    return

                surfaceTexture = surface
                videoSurface?.release()
                videoSurface = Surface(surfaceTexture)
                if(mediaPlayer != null)
                    mediaPlayer!!.setSurface(videoSurface)
            }
        }

        textureView = TextureView(context)
        textureView!!.surfaceTextureListener = surfaceListener
    }

    override fun play()
    {
        // With no item set, play does nothing and audioState stays as it is.
        if(mediaItem == null)
            return

        // State 0 is set before the fetch, so the response handler and the prepared listener see
        // playback as allowed.
        audioState = 0
        audioManager.requestAudioFocus(this,
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN)

        if(mediaPlayer != null)
        {
            resumePlayback()
        }
        else
        {
            if(apiRequest == null)
                apiRequest = PlayRequest()

            // The same PlayRequest is reused across calls. Its result goes to PlayResponseHandler,
            // which creates and prepares the player.
            apiRequest!!.parameter
                .put("streamUrl", mediaItem!!.streamUrl!!)

            apiRequest!!.fetch(PlayResponseHandler(this))
        }
    }

    fun resumePlayback()
    {
        if (surfaceTexture != null)
        {
            mediaPlayer?.setSurface(videoSurface)
        }
        resumeAfterFocus = true

        mediaPlayer?.start()
        audioState = 0
    }

    // Unregisters the noise receiver, then stops, resets and releases the player. Setting
    // mediaPlayer to null makes the next play() fetch the stream again.
    fun release()
    {
        if (receiverRegistered)
        {
            try
            {
                if (receiverRegistered)
                {
                    context.unregisterReceiver(noiseReceiver)
                    receiverRegistered = false
                }
            }
            catch (ignored:Exception){}
        }

        if (mediaPlayer != null)
        {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }

        isPrepared = false
        // With no player left there is nothing for a later focus gain to resume.
        resumeAfterFocus = true
    }

    override fun onAudioFocusChange(focusChange: Int)
    {
        when (focusChange)
        {
            // After a full or transient loss, resumeAfterFocus is true, so playback stays paused
            // when focus returns. Only a can-duck loss leads to a resume here.
            AudioManager.AUDIOFOCUS_GAIN ->
            {
                if (!resumeAfterFocus)
                {
                    resumePlayback()
                    // the watcher stopped at the pause; it reports the playing state again
                    (context as MusicService).playerWatcher.start()
                }
            }

            // An already paused or stopped player is left alone, so its resumeAfterFocus value is
            // kept.
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT  ->
            {
                //pause and stay paused when the focus comes back
                if (mediaPlayer != null && isPlaybackAllowed())
                {
                    pausePlayback(true)
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
            {
                //can be interrupted to play a notification so pause, with option to resume
                if (mediaPlayer != null && isPlaybackAllowed())
                {
                    pausePlayback(false)
                }
            }

        }
    }

    fun isPlaybackAllowed(): Boolean
    {
        // State 0 (playing) or 2 (waiting) allows playback; states 1 and 4 block it.
        return audioState ==
                0 || audioState ==
                2
    }

    fun pausePlayback(resumeOnFocus: Boolean)
    {
        resumeAfterFocus = resumeOnFocus
        mediaPlayer?.pause()
        audioState = 1
    }

    // A user pause always passes true, so a later focus gain never restarts it.
    override fun pause()
    {
        audioState = 1
        pausePlayback(true)
    }

    // Keeps audioState and only drops the old player, so the next play() fetches the new item.
    override fun setSource(mediaModel: MediaItemModel)
    {
        mediaItem = mediaModel
        release()
    }

    override fun getPosition(): Long
    {
        // Reports 0 until PlayerPreparedListener has marked the player prepared.
        return if(isPrepared && mediaPlayer != null)
            mediaPlayer!!.currentPosition.toLong()
        else
            0
    }

    override fun seekTo(ms: Long)
    {
        if(mediaPlayer != null) mediaPlayer!!.seekTo(ms.toInt())
    }

    override fun getDuration(): Long
    {
        return if(isPrepared && mediaPlayer != null)
            mediaPlayer!!.duration.toLong()
        else
            0
    }

    // For example, audioState 0 while the player is null or still preparing reports 2, and once it
    // is actually playing it reports 0.
    override fun getState(): Int
    {
        return if(audioState == 0 &&
                (mediaPlayer == null || !mediaPlayer!!.isPlaying))
        {
            2
        }
        else
            audioState
    }

    fun setCallback(callback: Playback.Callback)
    {
        this.callback = callback
    }

    override fun stop()
    {
        // State 4 is set before release, so a response or preparation that arrives later sees
        // playback as not allowed.
        audioState = 4
        release()
        // play() asks for the focus again.
        audioManager.abandonAudioFocus(this)
    }
}
