/*
 * Lists the player operations that the queue and controls drive, plus a Callback through which an
 * implementation reports that the current source finished.
 */
package app.media.player;

import androidx.media.player.model.MediaItemModel;

public interface Playback {
    public interface Callback {
        void onCompleted();
    }

    void setSource(final MediaItemModel item);
    
    void play();

    void pause();

    void stop();

    void seekTo(final long position);

    int getState();

    long getPosition();

    long getDuration();
}
