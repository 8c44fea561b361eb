/*
 * Runs when the MediaPlayer finishes preparing. It marks the player as prepared, so position and
 * duration report real values. It then scales the TextureView so the video fits its parent without
 * distortion and is centred. Playback starts only if AudioPlayer's state still allows it.
 */
package app.media.player

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.ViewGroup

class PlayerPreparedListener(val player:AudioPlayer) : MediaPlayer.OnPreparedListener
{
    //When the media player is ready for playback, scale the video to fit its parent keeping the aspect ratio
    override fun onPrepared(preparedMediaPlayer: MediaPlayer)
    {
        player.isPrepared = true
        val videoWidth = player.mediaPlayer!!.videoWidth
        val videoHeight = player.mediaPlayer!!.videoHeight
        if (player.textureView != null && player.textureView!!.parent != null)
        {
            val parent = player.textureView!!.parent as ViewGroup
            val parentWidth = parent.width
            val parentHeight = parent.height
            // For a 1920x1080 video the ratio is 0.5625. In a 1080x1920 parent, 1920 > 607.5, so
            // the width fills at 1080 and the height becomes 607.5. translateY is then
            // (1920-607.5)/2 = 656.25.
            val aspectRatio = videoHeight / videoWidth.toFloat()
            val surfaceWidth: Float
            val surfaceHeight: Float
            if (parentHeight > parentWidth * aspectRatio)
            {
                surfaceWidth = parentWidth.toFloat()
                surfaceHeight = parentWidth.toFloat() * aspectRatio
            }
            else
            {
                // For a parent too short for full width, such as 1080x500 with ratio 0.5625, the
                // height fills at 500 and the width becomes about 888.9. translateX is then about
                // 95.6.
                surfaceHeight = parentHeight.toFloat()
                surfaceWidth = parentHeight.toFloat() / aspectRatio
            }

            val translateX = (parentWidth.toFloat() - surfaceWidth) / 2
            val translateY = (parentHeight.toFloat() - surfaceHeight) / 2

            val transform = Matrix()
            player.textureView!!.getTransform(transform)
            transform.setScale(surfaceWidth / parentWidth.toFloat(),
                surfaceHeight / parentHeight.toFloat())
            transform.postTranslate(translateX, translateY)
            player.textureView!!.setTransform(transform)
        }

        // Pausing or stopping while the player was preparing leaves the prepared player idle.
        if (player.isPlaybackAllowed())
        {
            player.mediaPlayer?.start()
        }
    }

}
