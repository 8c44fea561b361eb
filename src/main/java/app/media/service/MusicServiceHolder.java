/*
 * Keeps one static holder around a MusicService and exposes the shuffle, repeat and play state of
 * its queue. Each method first checks for a missing service, then does nothing or returns a
 * default. Changing the shuffle mode rebuilds the items after the current one and notifies queue
 * listeners. The repeat mode is only stored and takes effect at the next advance.
 */
package app.media.service;

import androidx.media.player.service.MusicService;

import app.media.control.PlaybackControl;
import app.media.queue.PlayQueue;

public final class MusicServiceHolder {
    public MusicService service;
    public static MusicServiceHolder instance;

    public static MusicServiceHolder getInstance() {
        return instance;
    }

    public static void setInstance(final MusicServiceHolder holder) {
        instance = holder;
    }

    // Read as properties by the player view; without a service, shuffle is off and repeat is null.
    public final boolean isShuffleEnable() {
        return null != service && service.getQueueManager().shuffleMode == 1;
    }

    public final Integer getRepeatMode() {
        return null != service ? Integer.valueOf(service.getQueueManager().repeatMode) : null;
    }

    public final void setRepeatMode(final int repeatMode) {
        if (null != service) service.getQueueManager().repeatMode = repeatMode;
    }
    
    public final void setShuffleMode(final int shuffleMode) {
        if (null != service) {
            final PlayQueue queue = service.getQueueManager();
            final int oldShuffleMode = queue.shuffleMode;
            queue.shuffleMode = shuffleMode;
            // Setting the mode it already has skips the rebuild, so the tail is not reshuffled.
            if (oldShuffleMode != shuffleMode) {
                PlayQueue.PlayQueueHelper.rebuildQueue(queue.originalQueue, queue.queue, queue.currentIndex, 1 == shuffleMode, queue.splitIndex);
                queue.notifyQueueChanged();
            }
        }
    }

    public final boolean isPlaying() {
        if (null != service) {
            final PlaybackControl playerControl = service.getPlayerControl();
            final int state = playerControl.queue.getState();
            // States 2 and 0 both count as playing; any other state, or a missing service, reports
            // false.
            if (state == 2 || state == 0) return true;
        }

        return false;
    }

    public final void play() {
        if (service != null) {
            final PlaybackControl playerControl = service.getPlayerControl();
            playerControl.queue.playback.play();
            // Also starts the service's player watcher, which plain pause leaves running.
            service.getPlayerWatcher().start();
        }

    }
    
    public final void pause() {
        if (null != service)
            service.getPlayerControl().queue.playback.pause();
    }

}
