/*
 * Stateless no-op listener for video size changes; the shared INSTANCE can be registered on any
 * MediaPlayer.
 */
package app.media.player;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public static final VideoSizeListener INSTANCE = new VideoSizeListener();
    
    @Override
    public final void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) { }
}
