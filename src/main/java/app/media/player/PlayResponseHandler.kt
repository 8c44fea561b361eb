/*
 * Turns a PlayRequest response into a MediaPlayer that is preparing the returned audio URL for
 * AudioPlayer. It registers the noise receiver once, then drops the response if playback was
 * paused or stopped during the fetch, or if no URL came back. The player and its listeners are
 * created once and reset on later responses, and prepareAsync hands over to
 * PlayerPreparedListener.
 */
package app.media.player

import android.media.AudioManager
import android.media.MediaPlayer
import app.http.ApiResponse
import app.http.ResponseCallback
import app.playlist.PlayRequest
import java.io.IOException

class PlayResponseHandler(val player:AudioPlayer) : ResponseCallback<ApiResponse>
{
    override fun onResponse(response: ApiResponse?)
    {
        val audioUrl: String?

        response as PlayRequest.PlayResponse

        try
        {
            if(!player.receiverRegistered)
            {
                player.context.registerReceiver(player
                    .noiseReceiver, player.noiseFilter)

                player.receiverRegistered = true
            }
        }
        catch (ignored: Exception){}

        audioUrl = response.url
        // A late response is dropped: if the state became 1 or 4 during the fetch, no player is
        // touched.
        if(!player.isPlaybackAllowed() || audioUrl == null)
        {
            return
        }

        if(player.mediaPlayer == null)
        {
            player.mediaPlayer = MediaPlayer()
            if(player.surfaceTexture !=null)
            {
                player.mediaPlayer!!.setSurface(player.videoSurface)
            }

            player.mediaPlayer!!.setOnCompletionListener(CompletionListener(player))
            player.mediaPlayer!!.setOnErrorListener(PlayerErrorListener(player))
            player.mediaPlayer!!.setOnPreparedListener(PlayerPreparedListener(player))
            player.mediaPlayer!!.setOnVideoSizeChangedListener(player.videoSizeListener)
        }
        else
        {
            try
            {
                // Resetting returns the existing player to idle so a new data source can be set.
                player.mediaPlayer!!.reset()
            }
            catch (ignored: Exception){}
        }

        try
        {
            player.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.mediaPlayer!!.setDataSource(audioUrl)
            player.mediaPlayer!!.prepareAsync()
        }
        catch (e: IOException)
        {
            // An unreadable source is reported to the callback as a completed item.
            player.callback!!.onCompleted()
        }
    }
}
